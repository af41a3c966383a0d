/*
 * Shows a bottom sheet that requests a one-time code for either the mobile number (when it is
 * valid) or the email, collects the typed code and submits it for verification through
 * OtpVerifyViewModel. onCreateView fires the first code request and attaches observers to two
 * LiveData streams. Generate results store the sessionId that later verify calls send and start
 * the resend countdown. Verify results dismiss the sheet and report the mobile or email outcome to
 * BottomSheetCallback. The countdown is a self-reposting main-looper Runnable that onStop cancels
 * and onStart resumes through pendingTimerTask and resumeTimerPending.
 */
package co.valmera.app.ui.common.edituserprofile.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.ui.base.BaseBottomSheetDialogFragmentNew
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import viewmodel.OtpVerifyViewModel
import app.binding.OtpBottomSheetBinding
import app.mvp.ApiError
import app.mvp.Resource
import app.mvp.ViewModelFactory
import callbacks.BottomSheetCallback
import extensions.isEqual
import extensions.isValid
import extensions.setEnabledState
import extensions.toVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import helpers.AppSignatureHelper
import helpers.AppUtils
import helpers.FingerprintHelper
import helpers.NetworkUtils
import app.execution.ExecutionMode

/**
 * Takes its dependencies through the constructor; a valid mobileNumber switches every step (title,
 * request target, verify call, success callback) to the mobile path, otherwise email is used.
 */
class OtpVerifyBottomSheet(
    private val vmFactory: ViewModelFactory, private val email: String?,
    private val bottomSheetCallback: BottomSheetCallback,
    private val source: String?,
    private val mobileNumber: String? = null,
    private val extraInfo: HashMap<String, String>? = null
) : BaseBottomSheetDialogFragmentNew() {

    private lateinit var otpBinding: OtpBottomSheetBinding
    private var resendCount = 0

    private val AUTO = AppConstants.YesNo.NO.value
    /**
     * Seconds left before the resend link appears; resetRetryCountdown sets it to 16 or 46 and
     * startResendTimer decrements it once per tick.
     */
    private var retrySeconds : Int = 46

    /**
     * Stays 0 until a successful generate response supplies it, so a verify sent before that
     * carries 0.
     */
    private var sessionId : Long = 0
    private var pendingTimerTask: Runnable? = null
    private var resumeTimerPending: Boolean = false

    private lateinit var viewModel: OtpVerifyViewModel
    /**
     * Created lazily on the first countdown and then reused, so removeCallbacks in onStop targets
     * the same queue the ticks were posted to.
     */
    private var handler: Handler? = null

    /**
     * Held in a field so setupViews can remove and re-add the same instance; only afterTextChanged
     * acts, re-evaluating the button and error styling on every edit.
     */
    private val otpTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(arg0: Editable) {
            updateVerifyButton()
        }
    }

    /**
     * LOADING shows a no-internet snackbar when offline, and otherwise hides the resend link and
     * announces generation. ERROR brings the link back so the user can retry. SUCCESS keeps the
     * new sessionId and starts a fresh 46-second countdown with the plain resend text.
     */
    private fun observeGenerateOtp(resource: Resource<GenerateOtpResponse>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                if (!NetworkUtils.isNetworkConnected(requireContext()))
                    showSnackbar(getString(R.string.no_internet_error))
                else{
                    setResendVisible(false)
                    showSnackbar(getString(R.string.lbl_otp_generate_msg))
                }
            }
            ResourceStatus.ERROR -> {
                val error = resource.error
                setResendVisible(true)
                showToast(error?.message)
            }

            ResourceStatus.SUCCESS -> {
                resource.data?.let { response->
                    sessionId = response.sessionId
                }
                resetRetryCountdown(false)
                startResendTimer(false)
            }

            else -> {}
        }
    }

    /**
     * A 400 status marks the field red and keeps the sheet open for another attempt. A 406 closes
     * the sheet before toasting, and any other status only toasts. An error that is not an
     * ApiError or has no exception only clears the progress. On success the sheet closes first,
     * then the mobile or email callback runs.
     */
    private fun observeVerifyOtp(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showProgress()
            }
            ResourceStatus.ERROR -> {
                dismissProgress()
                val apiError: ApiError? = resource.error as? ApiError
                apiError?.exception?.let {
                    when (it.statusCode) {
                        400 -> {
                            otpBinding.tvErrorInfo.visibility = View.VISIBLE
                            otpBinding.etEnterOtp.background =
                                AppUtils.getDrawable(
                                    R.drawable.shape_rectangle_red_outline,
                                    context
                                )
                        }
                        406 -> {
                            dismissSheet()
                            showToast(message = it.errorMessage)
                        }
                        else -> showToast(message = it.errorMessage)
                    }
                }
            }
            ResourceStatus.SUCCESS -> {
                dismissProgress()
                if (mobileNumber.isValid()){
                    dismissSheet()
                    bottomSheetCallback.onMobileOtpVerified()
                }
                else{
                    dismissSheet()
                    bottomSheetCallback.onEmailOtpVerified()
                }
            }
            else -> {

            }
        }


    }
    /**
     * The dialog is non-cancelable, so this listener is how the back key closes the sheet;
     * returning true consumes the key.
     */
    private fun handleDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSheet()
            return true
        }
        return false
    }

    private fun resetRetryCountdown(isCallRetry: Boolean) {
        retrySeconds = if (isCallRetry) 16 else 46
    }

    /**
     * Hides the resend link at once so it cannot be tapped again while the request is pending; the
     * shown code restarts the countdown only from the SUCCESS branch of observeGenerateOtp.
     */
    private fun requestOtp() {
        otpBinding.tvResend.visibility = View.GONE
        val orgId = viewModel.getOrgDetails()?.orgId
        val eventId = AppConstants.EventType.LOGIN_EVENT.eventType
        val countryISO =  viewModel.getCountryOrgDetails()?.countryISO ?: ""
        viewModel.resendOtp(if(mobileNumber.isValid()) mobileNumber else email,orgId,eventId,countryISO,mobileNumber.isValid(),source)


    }
    /**
     * Clears the 400 styling only once the error is showing and the field holds at least one
     * character, so the red outline stays until the user starts retyping.
     */
    private fun updateErrorState() {
        val length = otpBinding.etEnterOtp.text.length
        if (otpBinding.tvErrorInfo.isVisible && length > 0) {
            otpBinding.tvErrorInfo.visibility = View.GONE
            otpBinding.etEnterOtp.background =
                AppUtils.getDrawable(
                    R.drawable.shape_rectangle_filled_white_outline_gray_r6,
                    context
                )
        }
    }

    /**
     * Builds the title and info text for the active path, resets the field and counter, and leaves
     * the verify button disabled until the watcher enables it.
     */
    private fun setupViews() {
        otpBinding.tvTitle.text = if (mobileNumber.isValid()) getString(R.string.verify_your_identity) else getString(R.string.verify_your_email_address)
        val otpInfoText = if (mobileNumber.isValid()) {
            // Only nine-character numbers are masked: replaceRange(2, 8) swaps indices 2 through 7
            // for six asterisks, so "912345678" shows as "91******8"; any other length shows the
            // invalid-number text instead, and emails are shown unmasked.
            if(mobileNumber?.length.isEqual(9)){
                val maskedNumber = mobileNumber?.replaceRange(2, 8, "******")
                getString(R.string.enter_a_otp_sent_to_mobile_number_for_verification, maskedNumber)
            }
            else{
                getString(R.string.enter_valid_mobile_numer)
            }

        } else {
            getString(R.string.please_enter_a_otp_to_updated_emailaddress_for_verification, email)
        }
        otpBinding.tvOtpSentInfo.text = otpInfoText
        otpBinding.etEnterOtp.requestFocus()
        otpBinding.etEnterOtp.setText("")
        resendCount = 0
        otpBinding.llVerifyOtp.setEnabledState(false)
        otpBinding.llVerifyOtp.setLoadingState(
            isLoading = false,
            buttonText = getString(R.string.verify_otp),
            iconDrawable = R.drawable.ic_lock_new
        )
        // Removing before adding keeps a single registration if setupViews runs again on the same
        // field.
        otpBinding.etEnterOtp.removeTextChangedListener(otpTextWatcher)
        otpBinding.etEnterOtp.addTextChangedListener(otpTextWatcher)
    }

    /**
     * Showing the link also hides the timer label; hiding it leaves the label to the countdown.
     */
    private fun setResendVisible(visible: Boolean) {
        if ( visible == true ) {
            otpBinding.tvResendTimer.visibility = View.GONE
        }
        otpBinding.tvResend.visibility = visible.toVisibility()
    }

    private fun clickListeners() {
        otpBinding.tvResend.setOnClickListener { onResendClicked(it) }
        otpBinding.etEnterOtp.setOnClickListener { focusOnClick(it) }
        otpBinding.llVerifyOtp.setOnClickListener { onVerifyClicked(it) }
        otpBinding.btnClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onResendClicked(view: View) {
        updateErrorState()
        requestOtp()
    }
    private fun focusOnClick(view: View) {
        view.requestFocus()
    }

    /**
     * The empty check guards direct clicks even though the button enables only at four characters.
     */
    private fun onVerifyClicked(view: View) {
        if (otpBinding.etEnterOtp.text.toString().isEmpty()) {
            return
        }
        if(mobileNumber.isValid()) {
            val countryISO =  viewModel.getCountryOrgDetails()?.countryISO ?: ""
            viewModel.verifyMobileOtp(sessionId,
                otpBinding.etEnterOtp.text.toString(),mobileNumber,countryISO)
            return
        }
        // On the email path a device fingerprint is computed asynchronously, and the verify call
        // is made in its callback on the main dispatcher. The code is read when the callback runs,
        // not at click time. extraInfo is sent only when it holds a valid IFSC_CODE entry. An
        // exception while setting up the fingerprint is printed and no verify call is made.
        try {
            FingerprintHelper(ValmeraApplication.context).getFingerprinter(3)
                .getFingerprint(ExecutionMode.STABLE) { fingerPrintResult ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (extraInfo?.get(AppConstants.ExtraInfoKey.IFSC_CODE.value).isValid()){
                            viewModel.verifyEmailOtp(sessionId,otpBinding.etEnterOtp.text.toString(),
                                email,fingerPrintResult.value(),extraInfo)
                        }
                        else{
                            viewModel.verifyEmailOtp(sessionId,otpBinding.etEnterOtp.text.toString(),
                                email,fingerPrintResult.value())
                        }

                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    private fun onCloseClicked(view: View) {
        dismissSheet()
    }

    /**
     * Hides the keyboard before dismissing, while the view's window token is still available.
     */
    private fun dismissSheet() {
        hideKeyboard()
        dismiss()
    }
    /**
     * Enables verify at four or more characters with no upper bound: "123" stays disabled and
     * "1234" enables it.
     */
    private fun updateVerifyButton() {
        val length  = otpBinding.etEnterOtp.text.toString().length ?: 0
        val enabled = length > 0 &&  otpBinding.etEnterOtp.text.length >= 4
        otpBinding.llVerifyOtp.setEnabledState(enabled)
        updateErrorState()
    }

    /**
     * Returns the first signature AppSignatureHelper reports, or null when there is none;
     * onCreateView hands it to the view model before the first generate call.
     */
    private fun getAppSignature(): String? {
        val signatureHelper = AppSignatureHelper(requireContext())
        val signatures = signatureHelper.getAppSignatures()
        return signatures.firstOrNull()
    }
    /**
     * The view check avoids reading the binding's window token after the view is gone.
     */
    private fun hideKeyboard() {
        if (view != null) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(otpBinding.root.windowToken, 0)
         }
    }
    /**
     * Both observers are bound to viewLifecycleOwner, so results stop arriving once the view is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.getGenerateOtpLiveData().observe(viewLifecycleOwner) { resource -> observeGenerateOtp(resource) }
        viewModel.getVerifyOtpLiveData().observe(viewLifecycleOwner) { resource -> observeVerifyOtp(resource) }
    }
    /**
     * Counts down once per second by re-posting itself; each call first drops retrySeconds by one,
     * so from 46 the first label shows 45. Each posted step is kept in pendingTimerTask on the
     * shared main-looper handler, so removeCallbacks in onStop cancels this chain.
     */
    private fun startResendTimer(isCallRetry: Boolean) {
        retrySeconds -= 1
        if (handler == null) handler = Handler(Looper.getMainLooper())
        val task = Runnable {
            // A tick that finds the sheet detached or hidden ends the chain but leaves
            // pendingTimerTask set, so a following onStop still flags a resume.
            if (!isAdded || !isVisible) return@Runnable
            // Clearing the task here keeps onStop from flagging a resume after the countdown has
            // finished.
            if ( retrySeconds <= 0) {
                pendingTimerTask = null
                resendCount++
                setResendVisible(true)
            } else {
                otpBinding.tvResendTimer.visibility = View.VISIBLE
                otpBinding.tvResendTimer.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray100))
                if ( isCallRetry == true){
                    otpBinding.tvResendTimer.text = getString(
                        R.string.retry_via_call_in_seconds,
                        retrySeconds.toString()
                    )
                }
                else{
                    otpBinding.tvResendTimer.text = getString(
                        R.string.resend_code_in,
                        retrySeconds.toString()
                    )
                }

                // Each tick posts the next one. Starting from 46, tick k shows 46 minus k, so tick
                // 45 shows 1, and tick 46 finds 0 and reveals the link 46 seconds after the start.
                startResendTimer(isCallRetry)
            }
        }
        // Overwritten on every tick, so it always refers to the most recently posted step.
        pendingTimerTask = task
        handler?.postDelayed(task, 1000L)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because onCreateDialog reads theme to build the dialog.
        val styleId = R.style.DialogStyleSheet
        setStyle(STYLE_NORMAL, styleId)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Neither back-cancel nor outside touches close the sheet; only the key listener, the
        // close button and verify outcomes dismiss it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setOnKeyListener { di, i, event -> handleDialogKey(di,i,event) }
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        val behavior = bottomSheetDialog.behavior
        // Opens the sheet fully expanded instead of peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }
    // Inflate layout and initialize views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        otpBinding = OtpBottomSheetBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this, vmFactory)[OtpVerifyViewModel::class.java]
        // The signature is set before generateOtp so the first request can use it.
        viewModel.setAppSignature(getAppSignature())
        val generationKey: String? = if(mobileNumber.isValid()) mobileNumber else email
        val orgId = viewModel.getOrgDetails()?.orgId
        val eventId = AppConstants.EventType.LOGIN_EVENT.eventType
        val countryISO =  viewModel.getCountryOrgDetails()?.countryISO ?: ""
        viewModel.generateOtp(generationKey,orgId,eventId,countryISO,mobileNumber.isValid(),source)

       // Observers, click listeners and view setup follow the generate request, all after the
       // binding and view model exist.
       observeViewModel()
        clickListeners()
        setupViews()

        return otpBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onStart() {
        super.onStart()
        // A restart here continues the chain that onStop removed.
        if (resumeTimerPending) {
            resumeTimerPending = false
            startResendTimer(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Flags a resume only when a timer was running, so onStart restarts the countdown from the
        // current retrySeconds with the plain resend text.
        resumeTimerPending = pendingTimerTask != null
        pendingTimerTask?.let { handler?.removeCallbacks(it) }
        pendingTimerTask = null
    }


companion object {
}
}
