/*
 * Runs a single-field login/signup screen where the user enters either a mobile number (inputMode
 * 0) or an email address (inputMode 1) and hands it to the hosting activity through LoginState.
 * Org settings come in through newInstance as Bundle arguments. initViews reads them, builds the
 * mobile regex, wires the text watcher, terms link and proceed button, then replays any prefilled
 * credentials through the prefilledCredentials observable property, which can switch mode, fill
 * the field and submit at once. updateInputMode is the shared step that reconfigures the field,
 * the country-code prefix and the prompt, and ModeToggleSpan links inside the prompt call it to
 * flip modes. onCreateView must assign binding and viewModel before initViews runs, because the
 * setup reads both.
 */
package co.valmera.app.ui.common.loginV2

import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.LoginSignupBinding
import app.login.AuthListener
import app.login.OtpLoginViewModel
import co.valmera.app.R
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.utils.AppConstants
import di.payment.ViewUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import helpers.AppUtils

class LoginSignupFragment : BaseFragment(), AuthListener {

    companion object {

        /**
         * Packs the org settings into the arguments Bundle as plain ints and strings. Nullable
         * flags default to 0, and prefilledCredentials may be null, in which case initViews skips
         * the replay.
         */
        fun newInstance(
            orgSettings: OrgSettingsResponse.OrgSettings,
            prefilledCredentials: String? = null
        ): LoginSignupFragment {
            val bundle = Bundle().apply {
                putInt("param_to_show_alternate_options", orgSettings.toShowAlternateOption)
                putInt("param_guest_login_enabled", orgSettings.guestLoginEnabled)
                putInt("param_is_parent_login_available", orgSettings.isParentLoginAvailable ?: 0)
                putInt("param_login_type", orgSettings.loginType)
                putInt("param_is_retry_via_call_enabled", orgSettings.isRetryViaCallEnabled ?: 0)
                putInt("param_is_mobile_verification_required",
                    orgSettings.isMobileVerificationRequired ?: 0)
                putString("param_country_code", orgSettings.deviceCountry)
                putString("param_prefilled_credentials", prefilledCredentials)
            }
            return LoginSignupFragment().apply {
                arguments = bundle
            }
        }
    }

    lateinit var binding: LoginSignupBinding
    private lateinit var viewModel: OtpLoginViewModel
    private var listener: LoginState? = null

    // 0 = mobile number, 1 = email
    private var inputMode = 0

    /**
     * Null when the org settings give no mobileRegex; it is passed to ViewUtils.isValidMobile as
     * is.
     */
    private var mobileRegexValidator: Regex? = null

    /**
     * Replaced in initViews by the argument value, which getInt reads as 0 when absent.
     * updateHintText only offers the clickable mode-switch prompt when ViewUtils.isNo rejects this
     * value.
     */
    private var alternateOptionsMode = AppConstants.YesNo.NO.value

    /**
     * first is a code, where 100 also submits after filling. second is either a one-character
     * mode, a mobile number, an email address or "GUEST". The initial value does not call
     * afterChange; only later assignments do.
     */
    var prefilledCredentials: Pair<Int, String?> by PrefilledCredentialsObserver(100 to null, this)

    /**
     * Reacts to each new prefilledCredentials value by reconfiguring the fragment's views. It
     * holds a direct reference to the fragment, so it can reach private members such as inputMode.
     */
    private class PrefilledCredentialsObserver(initialValue: Pair<Int, String?>, private val fragment: LoginSignupFragment) :
        ObservableProperty<Pair<Int, String?>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Pair<Int, String?>,
            newValue: Pair<Int, String?>
        ) {
            // Changes made while the fragment is not added or not on screen are dropped, not
            // queued. initViews therefore posts its assignment rather than making it inline.
            if (!fragment.isAdded || !fragment.isVisible) return
            if (ViewUtils.isNotNullOrEmpty(newValue.second))
                // A single character carries the input mode to switch to
                if (newValue.second?.length == 1) {
                    // Compares the mode's string form with the character, e.g. mode 0 and "1"
                    // clears the field before switching, so text typed for one mode is not kept
                    // for the other.
                    if(fragment.inputMode.toString()!=newValue.second){
                        fragment.binding.etInput.setText("")
                    }
                    newValue.second?.let { inputModeAsString ->
                        fragment.inputMode = try {
                            Integer.parseInt(inputModeAsString)
                        } catch (exception: NumberFormatException) {
                            // Any non-digit character, e.g. "x", falls back to email mode.
                            1
                        }
                        fragment.updateInputMode(fragment.inputMode)
                    }
                } else when {
                    // Mobile is checked before email, so a value that passes both checks is
                    // treated as a mobile number.
                    ViewUtils.isMobileNumber(newValue.second!!) -> {
                        fragment.inputMode = 0
                        fragment.updateInputMode(fragment.inputMode)
                        // Must come after updateInputMode, because mode 0 clears the field there
                        // and would wipe this text.
                        fragment.binding.etInput.setText(newValue.second)
                        // 100 submits the credentials right away
                        if (newValue.first == 100) {
                            fragment.binding.btnProceed.callOnClick()
                        }
                    }
                    ViewUtils.isValidEmail(newValue.second!!) -> {
                        // Configures the field for email before filling it. updateInputMode for
                        // mode 1 does not clear text, so the value set below survives.
                        fragment.binding.tvCountryCode.setVisibility(View.GONE)
                        fragment.binding.viewCountryDivider.setVisibility(View.GONE)
                        fragment.binding.etInput.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))
                        fragment.binding.etInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                        fragment.binding.etInput.setHint(fragment.getString(R.string.email_id_hint))
                        fragment.binding.etInput.setText(newValue.second)
                        fragment.inputMode = 1
                        fragment.updateInputMode(fragment.inputMode)
                        if (newValue.first == 100) {
                            fragment.binding.btnProceed.callOnClick()
                        }

                    }
                    // Reached only when the value is neither a mobile number nor an email. It
                    // changes the title but leaves the mode and field untouched.
                    newValue.second == "GUEST" -> {
                        fragment.binding.tvTitle.setText(fragment.getString(R.string.sign_up_to_unlock))
                    }
                }
        }

    }

    /**
     * Both login outcomes are forwarded to the listener as onCancelled.
     */
    override fun onLoginSuccess() {
        listener?.onCancelled()
    }

    override fun onLoginCancelled() {
        listener?.onCancelled()
    }

    /**
     * Shows the country-code prefix and divider only in mode 0. Any mode other than 0 gets the
     * email setup. The prefix is "+" followed by the org countryISO, or a bare "+" when that is
     * null. Mode 0 also empties the field and restricts keys to digits.
     */
    private fun updateInputMode(mode: Int) {
        binding.tvCountryCode.setVisibility(ViewUtils.toVisibility(mode == 0))
        binding.viewCountryDivider.setVisibility(ViewUtils.toVisibility(mode == 0))
        binding.tvCountryCode.text =
            "+${viewModel.getDataManager().orgSettings?.data?.countryISO ?: ""}"

        when (mode) {
            0 -> {
                binding.etInput.setText("")
                binding.etInput.setInputType(InputType.TYPE_CLASS_PHONE)

                binding.etInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"))
                binding.etInput.hint = getString(R.string.label_mobile_number_hint)
                updateHintText(mode)
            }
            else -> {
                updateHintText(mode)
                binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                binding.etInput.hint = getString(R.string.email_id_hint)
            }
        }
    }

    /**
     * The two getInt calls whose results are not kept have no effect on state.
     */
    override fun initViews(view: View) {
        arguments?.let {
            alternateOptionsMode = it.getInt("param_to_show_alternate_options")
            it.getInt("param_is_retry_via_call_enabled")
            it.getInt("param_is_mobile_verification_required")
        }

        val regexString = viewModel.getDataManager().orgSettings?.data?.mobileRegex
        mobileRegexValidator = regexString?.let { Regex(it) }

        setupInputWatchers()
        setupTermsText()
        setupProceedClick()

        // Removing the argument means the credentials are replayed only once, even if the view is
        // created again from the same arguments. Posting runs the assignment after initViews
        // returns, so the observer finds the views set up.
        arguments?.getString("param_prefilled_credentials")?.let { credentials ->
            arguments?.remove("param_prefilled_credentials")
            view.post { prefilledCredentials = 100 to credentials }
        }
    }

    private fun setupInputWatchers() {
        binding.tvTitle.text = getString(R.string.login_or_signup)
        binding.btnProceed.setButtonEnabled(false)
        binding.btnProceed.setupButton(false, getString(R.string.proceed_securely), R.drawable.ic_lock_new)
        updateInputMode(inputMode)

        // onTextChanged strips every "+" by calling setText, which fires the watcher again. The
        // second pass finds no "+" and stops there. afterTextChanged keeps the proceed button in
        // step with the field.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.toString()?.contains("+") == true) {
                    binding.etInput.setText(s.toString().replace("+", ""))
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateProceedButton()
            }
        })
    }

    /**
     * Wraps each annotation with key "click" in the terms string resource in a ClickableSpan over
     * the same range. The span opens the terms page and draws the range underlined in the accent
     * colour.
     */
    private fun setupTermsText() {
        val termsText = getText(R.string.str_terms_and_conditions_new) as SpannedString
        val spannableString = SpannableStringBuilder(termsText)

        val annotations = termsText.getSpans(0, termsText.length, Annotation::class.java)
        if (!annotations.isNullOrEmpty()) {
            for (annotation in annotations) {
                if (annotation.key == "click") {
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                AppUtils.openUrl(
                                    requireContext(),
                                    "https://app.example/termsOfUse.html"
                                )
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = true
                                ds.color =
                                    ContextCompat.getColor(requireContext(), R.color.colorAccent)
                            }
                        },
                        termsText.getSpanStart(annotation),
                        termsText.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        binding.tvTermsConditions.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would not receive taps. A highlight colour
        // of 0 removes the tap background.
        binding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsConditions.highlightColor = 0
    }

    /**
     * Clickable prompt link that switches input mode. buildPromptText passes its isEmail flag as
     * isMobile, so the link shown in email mode switches to mobile and the one in mobile mode
     * switches to email.
     */
    private class ModeToggleSpan(private val isMobile: Boolean, private val fragment: LoginSignupFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (isMobile) {
                fragment.binding.tvCountryCode.setVisibility(View.VISIBLE)
                fragment.binding.viewCountryDivider.setVisibility(View.VISIBLE)
                fragment.binding.tvErrorInfo.setVisibility(View.GONE)
                fragment.binding.etInput.setInputType(InputType.TYPE_CLASS_PHONE)
                fragment.binding.etInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"))
                fragment.binding.etInput.hint = fragment.getString(R.string.label_mobile_number_hint)
                // 1 - inputMode flips 1 to 0, or 0 to 1, so it relies on inputMode being 0 or 1.
                // updateInputMode then reapplies the full setup for the new mode.
                fragment.inputMode = 1 - fragment.inputMode
                fragment.updateInputMode(fragment.inputMode)
            } else {
                fragment.binding.tvErrorInfo.setVisibility(View.GONE)
                fragment.binding.tvCountryCode.setVisibility(View.GONE)
                fragment.binding.viewCountryDivider.setVisibility(View.GONE)
                fragment.binding.etInput.setText("")
                fragment.binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                fragment.binding.etInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                fragment.binding.etInput.hint = fragment.getString(R.string.label_email_id_hint)
                fragment.inputMode = 1 - fragment.inputMode
                fragment.updateInputMode(fragment.inputMode)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent)
        }
    }

    private fun setupProceedClick() {
        binding.btnProceed.setOnClickListener { validateAndSubmit() }
    }

    /**
     * Checks connectivity before reading the field. Mode 1 is validated as an email and every
     * other mode as a mobile number against mobileRegexValidator. Valid input goes to
     * listener.onCredentialsSubmitted, which does nothing when the activity is not a LoginState.
     * Invalid input shows and animates the matching error text.
     */
    private fun validateAndSubmit() {
        if (!isNetworkConnected()) {
            showMessage(R.string.no_internet_error_on_login_page)
            return
        }
        val inputData = binding.etInput.text.toString()
        if (inputMode == 1) {
            if (ViewUtils.isValidEmail(inputData)) {
                listener?.onCredentialsSubmitted(inputData)
            } else {
                binding.tvErrorInfo.setVisibility(View.VISIBLE)
                binding.tvErrorInfo.setText(getString(R.string.invalid_error_info))
                ViewUtils.animateError(binding.tvErrorInfo)
            }
        } else {
            if (ViewUtils.isValidMobile(inputData, mobileRegexValidator)) {
                listener?.onCredentialsSubmitted(inputData)
            } else {
                binding.tvErrorInfo.setVisibility(View.VISIBLE)
                binding.tvErrorInfo.setText(getString(R.string.invalid_mobile_info))
                ViewUtils.animateError(binding.tvErrorInfo)
            }
        }
    }

    /**
     * When alternate options are enabled, the prompt becomes a clickable span from
     * buildPromptText. Otherwise it is the plain "enter your mobile/email" string. The movement
     * method is set in both cases so that span links respond.
     */
    private fun updateHintText(mode: Int) {
        var spannableString: SpannableStringBuilder? = null
        if (mode == 0) {
            when {
                !ViewUtils.isNo(alternateOptionsMode) -> {
                    spannableString = buildPromptText(false)
                }
                else -> {
                    binding.tvEnterPrompt.text = getString(R.string.enter_your_mobile_number)
                }
            }
        } else {
            when {
                !ViewUtils.isNo(alternateOptionsMode) -> {
                    spannableString = buildPromptText(true)
                }
                else -> {
                    binding.tvEnterPrompt.text = getString(R.string.enter_your_email_address)
                }
            }
        }
        spannableString?.let {
            binding.tvEnterPrompt.text = it
        }
        binding.tvEnterPrompt.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEnterPrompt.highlightColor = 0
    }

    /**
     * Copies the prompt resource and places a ModeToggleSpan over each annotation keyed "click".
     * Resources with no such annotation return the text unchanged.
     */
    private fun buildPromptText(isEmail: Boolean): SpannableStringBuilder {
        val promptText = if (isEmail) {
            getText(R.string.please_enter_your_email_address)
        } else {
            getText(R.string.please_enter_your_mobile_number)
        } as SpannedString
        val spannableString = SpannableStringBuilder(promptText)
        val annotations = promptText.getSpans(0, promptText.length, Annotation::class.java)
        if (!annotations.isNullOrEmpty()) {
            for (annotation in annotations) {
                if (annotation.key == "click") {
                    spannableString.setSpan(
                        ModeToggleSpan(isEmail, this),
                        promptText.getSpanStart(annotation),
                        promptText.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spannableString
    }

    private fun updateProceedButton() {
        // compareTo(0) > 0 amounts to length > 0. A null text yields false, so the button stays
        // disabled. Typed text also hides any shown error.
        if (binding.etInput.text?.length?.compareTo(0)?.let { it > 0 } == true) {
            binding.tvErrorInfo.setVisibility(View.GONE)
            binding.btnProceed.setButtonEnabled(true)
        } else {
            binding.btnProceed.setButtonEnabled(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginSignupBinding.inflate(inflater, container, false)
        val view = binding.root
        createComponent().injectLoginSignupFragment(this)
        // Scoped to the activity, so the same OtpLoginViewModel instance is shared with anything
        // else in that activity using the same factory.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OtpLoginViewModel::class.java)
        // Null when the host activity does not implement LoginState, in which case submissions and
        // cancellations go nowhere.
        listener = activity as? LoginState
        return view
    }

     /**
      * Implemented by the host activity to receive the validated mobile number or email, or a
      * cancellation.
      */
     interface LoginState {
        fun onCredentialsSubmitted(credentials: String)
        fun onCancelled()
    }
}
