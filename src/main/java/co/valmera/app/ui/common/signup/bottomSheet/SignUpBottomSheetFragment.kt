/*
 * Shows a bottom sheet that asks for a mobile number, opens OtpActivity to verify it, and reports
 * the outcome to the hosting activity through BottomSheetInteractor. Factory.create packs deeplink
 * values into the arguments. onCreate turns those into two subtitles, falling back to resource
 * text or a generated text, and onCreateView binds the subtitles and wires the buttons. The number
 * typed when Continue is tapped is kept in mobileNumber, so onActivityResult can pass it on once
 * the OTP screen returns a token and a session id.
 */
package co.valmera.app.ui.common.signup.bottomSheet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.otp.OtpActivity
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.SignUpBottomSheetBinding
import di.payment.ViewUtils
import app.mvp.BottomSheetBaseActivityViewModel

class SignUpBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set on each Continue tap before validation, so it holds the last typed text even if that
     * text was rejected; onActivityResult reads it.
     */
    private var mobileNumber: String? = null
    private lateinit var binding: SignUpBottomSheetBinding
    private lateinit var viewModel: BottomSheetBaseActivityViewModel
    private lateinit var subtitleText1: CharSequence
    private lateinit var subtitleText2: CharSequence

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * The host activity implements this; onAttach looks it up there, so a host that does not
     * implement it gets no callbacks at all.
     */
    interface BottomSheetInteractor {
        fun onOtpVerified(mobileNumber: String, otpToken: String, sessionId: Long)
        fun onSheetClosed()
    }

    private var interactor: BottomSheetInteractor? = null

    companion object Factory {
        /**
         * The argument keys written here are the ones onCreate reads; a null deeplink value leaves
         * that key null, and onCreate then uses its fallback.
         */
        fun create(deepLinkModel: DeeplinkModel): SignUpBottomSheetFragment {
            return SignUpBottomSheetFragment().apply {
                val bundle = Bundle().apply {
                    putCharSequence("paramSubtitle1", deepLinkModel.paramTwo)
                    putCharSequence("paramSubtitle2", deepLinkModel.paramThree)
                    putCharSequence("paramSource", deepLinkModel.paramSource)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Uses the Activity overload of onAttach; a failed cast only logs, and every later interactor
     * call is null-safe.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        interactor = activity as? BottomSheetInteractor
        if (interactor == null)
            Log.v(
                SignUpBottomSheetFragment::class.java.simpleName, "BottomSheetInteractor Not Implemented"
            )
    }

    /**
     * Runs for any dismissal of the dialog, so the host hears onSheetClosed however the sheet goes
     * away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        interactor?.onSheetClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it is shared with the host;
        // generateSubtitle2 reads it and depends on this assignment.
        activity?.let {
            viewModel = ViewModelProvider(it).get(BottomSheetBaseActivityViewModel::class.java)
        }
        arguments?.let {
            // A missing subtitle argument falls back: the first subtitle to a fixed string, the
            // second to text built from the view model.
            subtitleText1 = it.getCharSequence("paramSubtitle1")
                ?: getString(R.string.login_suggestion_message_to_guest)

            subtitleText2 = it.getString("paramSubtitle2")
                ?: generateSubtitle2()

            it.getString("paramSource") // No need for the source
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SignUpBottomSheetBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.tvSubtitle1.text = subtitleText1
        binding.tvSubtitle2.text = subtitleText2

        binding.btnContinue.setOnClickListener {
            mobileNumber = binding.etMobileNumber.text?.toString()
            validateAndOpenOtp(binding.etMobileNumber.text?.toString())
        }
        binding.btnClose.setOnClickListener { interactor?.onSheetClosed() }

        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code used in validateAndOpenOtp is handled; a cancelled result, missing
        // data or a blank stored number is ignored.
        if (requestCode == 1354) {
            val mobileNumber = mobileNumber
            if (resultCode == Activity.RESULT_OK && data != null && ViewUtils.isValidString(
                    mobileNumber
                )
            ) {
                val normalizedNumber = mobileNumber!!.trim()
                val otpToken = data.getStringExtra("param_otp_token")
                // An absent extra yields the default 0, which the check below treats as no
                // session.
                val sessionId = data.getLongExtra("param_session_id", 0)

                // If the OTP screen returned OK but without a token or session id, the OTP screen
                // is opened again for the same number instead of reporting success.
                if (otpToken.isNullOrBlank() || sessionId == 0L)
                    validateAndOpenOtp(mobileNumber)
                else
                    interactor?.onOtpVerified(normalizedNumber, otpToken, sessionId)
            }
        }
    }

    /**
     * Builds the styled second subtitle; the view model's fingerprint is used only when it parses
     * as a Long, so a value like "12k" is treated as absent.
     */
    fun generateSubtitle2(): CharSequence {
        // Requires viewModel, which is only set in onCreate when an activity is present. Only a
        // count is shown as the "trusted by" number, never the device's fingerprint id.
        val fingerprintValue = viewModel.fingerprint?.takeIf { it.toLongOrNull() != null }
        var stringToSpannableBuilder: SpannableString

        // Without a count the generic privacy message is shown instead of the "trusted by" count.
        if (fingerprintValue.isNullOrEmpty()) {
            stringToSpannableBuilder = SpannableString(getString(R.string.learn_with_100_data_privacy))
            // Bolds a fixed character range of the privacy string, with both ends inclusive.
            stringToSpannableBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                11,
                15,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return stringToSpannableBuilder
        }
        else {
            val spannableStringBuilder = StringBuffer()
            spannableStringBuilder.append(getString(R.string.trusted_by))
            // The bold range is recorded around the appended value: if the trusted_by text has 12
            // characters and the value is "4500", the span covers positions 12 to 16.
            val boldFingerprintStart = spannableStringBuilder.length
            spannableStringBuilder.append(fingerprintValue)
            val boldFingerprintEnd = spannableStringBuilder.length

            spannableStringBuilder.append(getString(R.string.students))

            stringToSpannableBuilder = SpannableString(spannableStringBuilder)

            stringToSpannableBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
                boldFingerprintStart,
                boldFingerprintEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return stringToSpannableBuilder
        }
    }

    fun validateAndOpenOtp(mobileNumber: String?) {
        // Rejects null, empty or any length other than 10 before the ViewUtils check; a
        // 9-character entry only shows the toast and opens nothing.
        if (mobileNumber.isNullOrEmpty() || mobileNumber.length != 10 || !ViewUtils.isValidMobileNumber(mobileNumber)) {
            Toast.makeText(context, getString(R.string.check_entered_number), Toast.LENGTH_SHORT).show()
            return
        }
        Intent(activity, OtpActivity::class.java).apply {
            putExtra("param_mobile_number_or_email", mobileNumber)
            putExtra("param_is_retry_via_call_enabled", AppConstants.YesNo.YES.value)
            putExtra("PARAM_LOGIN_TYPE", 0)
            putExtra("param_manual_otp", AppConstants.YesNo.YES.value)
        }.also {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult under the same request code.
            startActivityForResult(it, 1354)
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Empties the view cache whenever the view is torn down, so cached views do not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
