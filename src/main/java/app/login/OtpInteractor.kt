/*
 * Handles what follows an OTP or Truecaller check on the login screens. onOtpSubmit first gets a
 * device fingerprint, then on the main thread picks one of three verification calls: Truecaller
 * profile, callback holder, or OTP with session. Each call returns LiveData that is observed with
 * the activity as lifecycle owner. Its handler shows or hides loading, shows errors, removes the
 * observers once a final state arrives, and routes the AuthResult to the home, sign-up or login
 * landing screen. When started from the bottom sheet, the OTP path instead returns the token and
 * session id to the caller and finishes.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import analytics.Analytics
import events.AppEvent
import helpers.DeeplinkNavigator
import app.deeplink.ExecutionRunner
import app.execution.ExecutionMode
import app.mvp.ApiError
import app.mvp.ExceptionError
import app.mvp.Resource
import app.mvp.SilentError
import di.payment.ViewUtils as StringUtils
import app.verification.OtpCallbackHolder
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService
import co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity
import co.valmera.app.ui.common.loginV2.LoginLandingActivity
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.ui.common.signup.SignUpActivityV2
import co.valmera.app.ui.parent.home.ParentHomeActivity
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import com.truecaller.android.sdk.TrueProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * The activity hosts the loading, toast and navigation calls and is the lifecycle owner for every
 * observer. Either view model may be null, but the path that runs needs its own one to be
 * non-null, because it is dereferenced with !!.
 */
class OtpInteractor(
    val activity: BaseActivity,
    val currentUser: OtpLoginViewModel?,
    val trueCallerUser: LoginViewModel?
) : OtpFragment.OtpCallback {

    companion object {
        /**
         * Passed to startActivityForResult in openSignUp, so the sign-up screen's result comes
         * back to the activity under this code.
         */
        const val SIGNUP_REQUEST_CODE = 1378
    }

    override fun onOtpSubmit(
        contactNo: String,
        otp: String,
        type: Int,
        sessionId: Long,
        fromBottomSheet: Boolean,
        profile: TrueProfile?,
        callback: OtpCallbackHolder?
    ) {
        // The keyboard is hidden first so it does not cover the loading indicator while the
        // fingerprint and verification requests run.
        activity.hideKeyboard()

        // The fingerprint is fetched with a timeout of 3, and its result is passed as the
        // fingerprint argument of whichever verification call follows.
        ExecutionRunner(ValmeraApplication.instance)
            .run(timeout = 3)
            .execute(ExecutionMode.STABLE) { fingerPrintResult ->

                CoroutineScope(Dispatchers.Main).launch {
                    // Branch order sets precedence. If both profile and callback are given, only
                    // the profile is used and the callback is dropped. If both are null, the OTP
                    // path runs. The work is launched on Dispatchers.Main because LiveData.observe
                    // must be called on the main thread.
                    when {
                        profile != null -> {
                            verifyTrueCallerProfile(
                                type,
                                fingerPrint = fingerPrintResult.fingerPrint,
                                profile = profile,
                                null
                            )
                        }

                        // This branch runs only when profile is null, so the Truecaller call gets
                        // the callback holder and a null profile.
                        callback != null -> {
                            verifyTrueCallerProfile(
                                type,
                                fingerPrint = fingerPrintResult.fingerPrint,
                                null,
                                callback = callback
                            )
                        }

                        else -> {
                            // The submitted otp is passed on as the otp token that
                            // verifyOtpWithSession checks and that the bottom sheet may hand back
                            // to its caller.
                            verifyOtpWithSession(
                                contactNo,
                                otp,
                                type,
                                sessionId,
                                fromBottomSheet,
                                fingerPrintResult.fingerPrint
                            )
                        }
                    }
                }
            }
    }

    /**
     * Called from navigateToHome once the access token has been accepted, before the home screen
     * is started.
     */
    fun startUpdateService() {
        val intent = Intent(activity, SubscriberUpdateService::class.java)
        intent.putExtra(
            "PARAM_TYPE",
            4
        )
        activity.startService(intent)
    }

    /**
     * Handles one emission of the OTP verification LiveData. LOADING only shows the spinner and
     * keeps observing. SUCCESS and ERROR are final: they hide the spinner, act on the result and
     * detach. Any other status is ignored.
     */
    fun handleVerifyResult(
        fromBottomSheet: Boolean,
        verifiedUserObservable: LiveData<out Resource<*>>,
        otpToken: String?,
        sessionId: Long,
        it: Resource<*>
    ) {
        when (it.status) {

            ResourceStatus.LOADING -> {
                activity.showLoading()
            }

            ResourceStatus.SUCCESS -> {
                activity.hideLoading()
                // From the bottom sheet, success does not navigate. The token and session id go
                // back to the caller as RESULT_OK. setResult runs only if the activity is a
                // LoginBottomSheetActivity, but finish runs in either case.
                if (fromBottomSheet) {
                    val result = Intent().apply {
                        putExtra("param_otp_token", otpToken)
                        putExtra("param_session_id", sessionId)
                    }
                    (this.activity as? LoginBottomSheetActivity)?.setResult(
                        Activity.RESULT_OK,
                        result
                    )
                    this.activity.finish()
                } else {
                    // data must be null or an AuthResult for this cast to succeed. Null reaches
                    // handleAuthResult, which then does nothing.
                    handleAuthResult(it.data as AuthResult?)
                }
                // This removes every observer the activity registered on this LiveData, so a later
                // emission cannot run navigation a second time.
                verifiedUserObservable.removeObservers(activity)
            }

            ResourceStatus.ERROR -> {
                activity.hideLoading()
                showError(it.error)
                // From the bottom sheet, an error returns RESULT_CANCELED with an empty intent and
                // closes the sheet after the error toast.
                if (fromBottomSheet) {
                    (this.activity as? LoginBottomSheetActivity)?.setResult(
                        Activity.RESULT_CANCELED,
                        Intent()
                    )
                    this.activity.finish()
                } else {
                    // An error can still carry an AuthResult. For example, a SnackBarResult in the
                    // error data opens the login landing screen with its message.
                    handleAuthResult(it.data as AuthResult?)
                }
                verifiedUserObservable.removeObservers(activity)
            }
        }
    }

    /**
     * Runs only when sessionId is non-zero and otpToken is non-null. For example, sessionId 0
     * skips the request and shows the generic try-again message. currentUser must be non-null on
     * this path.
     */
    fun verifyOtpWithSession(
        contactNo: String,
        otpToken: String?,
        type: Int,
        sessionId: Long,
        fromBottomSheet: Boolean,
        fingerPrint: String
    ) {
        if (sessionId != 0L && otpToken != null) {
            // The last argument tells the verification call whether the launching intent carries a
            // trial-class request. The org id comes from the view model's base view.
            val verifiedUserObservable = currentUser!!.verifyOtp(
                contactNo,
                otpToken,
                type,
                sessionId,
                currentUser.getBaseView().orgId,
                fingerPrint,
                activity.intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")
            )
            // Because the activity is the owner, emissions arrive only while it is started, and
            // the observer is dropped automatically when it is destroyed.
            verifiedUserObservable.observe(
                activity
            ) { it: Resource<*> ->
                handleVerifyResult(
                    fromBottomSheet,
                    verifiedUserObservable,
                    otpToken,
                    sessionId,
                    it
                )
            }
        } else {
            activity.showMessage(ValmeraApplication.instance.getString(R.string.error_occurred_please_try_again))
        }
    }

    /**
     * trueCallerUser must be non-null here. From onOtpSubmit, exactly one of profile and callback
     * is non-null. A null fingerprint is sent as an empty string.
     */
    fun verifyTrueCallerProfile(
        type: Int,
        fingerPrint: String?,
        profile: TrueProfile?,
        callback: OtpCallbackHolder?
    ) {
        val verifiedUserObservable = trueCallerUser!!.sendVerificationOtp(
            type,
            trueCallerUser.base.orgId,
            fingerPrint ?: "",
            profile,
            callback
        )
        verifiedUserObservable.observe(
            activity
        ) {
            handleTrueCallerResult(
                verifiedUserObservable,
                it
            )
        }
    }

    /**
     * Works like handleVerifyResult, minus the bottom-sheet branch. Both final states route the
     * result data through handleAuthResult and then detach the observer.
     */
    fun handleTrueCallerResult(
        verifiedUserObservable: LiveData<out Resource<*>>,
        it: Resource<*>
    ) {
        when (it.status) {
            ResourceStatus.LOADING -> {
                activity.showLoading()
            }

            ResourceStatus.SUCCESS -> {
                activity.hideLoading()
                handleAuthResult(it.data as AuthResult?)
                verifiedUserObservable.removeObservers(activity)
            }

            ResourceStatus.ERROR -> {
                activity.hideLoading()
                showError(it.error)
                handleAuthResult(it.data as AuthResult?)
                verifiedUserObservable.removeObservers(activity)
            }
        }
    }

    /**
     * Only ExceptionError and ApiError produce a toast, and only when their message is non-null.
     * SilentError, null and any other error type show nothing.
     */
    fun showError(error: Error?) {
        when (error) {
            is SilentError -> {
                // silent errors are not shown
            }

            is ExceptionError -> {
                error.exception?.message?.let {
                    activity.showToast(it)
                }
            }

            is ApiError -> {
                error.exception?.errorMessage?.let {
                    activity.showToast(it)
                }
            }
        }
    }


    /**
     * A null result, or any type other than these three, leaves the screen unchanged.
     */
    fun handleAuthResult(it: AuthResult?) {
        when {
            it is AuthResult.AccessTokenResult -> {
                navigateToHome(it)
            }

            it is AuthResult.RegistrationResult -> {
                openSignUp(it)
            }

            it is AuthResult.SnackBarResult -> {
                openLoginLanding(it)
            }
        }
    }

    /**
     * Proceeds only if every non-null view model reports the user as logged in. Otherwise nothing
     * happens and the login screen stays open.
     */
    fun navigateToHome(it: AuthResult.AccessTokenResult) {
        if ((currentUser == null || currentUser.isUserLoggedIn()) && (trueCallerUser == null || trueCallerUser.isUserLoggedIn())) {

            // A failure while handling the access token is printed and ignored, so navigation to
            // home still takes place.
            try {
                DeeplinkNavigator.handleAccessToken(it.accessToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startUpdateService()
            // currentUser takes precedence. trueCallerUser decides only when currentUser is null.
            // A student gets the app-launch alert and the student home, a parent gets the parent
            // home, and anyone else gets HomeActivity.
            val intent: Intent = currentUser?.run {
                if (isStudent()) {
                    // student
                    showAlert(AppEvent.APP_LAUNCH.eventId, null, null, null, null)
                    Intent(activity, StudentHomeActivity::class.java)
                } else {
                    if (isParent()) {
                        Intent(activity, ParentHomeActivity::class.java)
                    } else Intent(activity, HomeActivity::class.java)
                }
            } ?: run {
                trueCallerUser!!.run {
                    if (isStudent()) {
                        showAlert(AppEvent.APP_LAUNCH.eventId, null, null, null, null)
                        Intent(activity, StudentHomeActivity::class.java)
                    } else if (isParent) {
                        Intent(activity, ParentHomeActivity::class.java)
                    } else {
                        Intent(activity, HomeActivity::class.java)
                    }
                }
            }
            // Starting the home screen in a cleared task removes the login screens from the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // A pending trial-class request is forwarded so the home screen receives the same
            // parcelable.
            if (activity.intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")) {
                intent.putExtra(
                    "OPEN_TRIAL_CLASS_REQUEST",
                    activity.intent?.getParcelableExtra<Parcelable>("OPEN_TRIAL_CLASS_REQUEST")
                )
            }
            activity.startActivity(intent)
            // The map is shared by both blocks. If both view models are non-null, logged_in is
            // logged twice, the second time with the TRUECALLER source replacing DEFAULT under the
            // same key.
            val bundle = HashMap<String, Any?>()
            currentUser?.run {
                Analytics.setUserProperties(
                    getDataManager().getUserId(),
                    getDataManager().getUserName(),
                    getDataManager().getUserMobile(),
                    activity
                )
                bundle["signup_source"] =
                    AppConstants.SignupSource.DEFAULT.value
                Analytics.logEvent("logged_in", bundle, activity)
            }
            trueCallerUser?.run {
                Analytics.setUserProperties(
                    dataManager.getUserId(),
                    dataManager.getUserName(),
                    dataManager.getUserMobile(),
                    activity
                )
                bundle["signup_source"] =
                    AppConstants.SignupSource.TRUECALLER.value
                Analytics.logEvent("logged_in", bundle, activity)
            }
            // The login activity is closed only after the home screen has been started.
            activity.finish()
        }
    }

    /**
     * Copies every field of the registration data into extras and opens sign-up for a result. The
     * extra keys here are the ones the sign-up screen receives.
     */
    fun openSignUp(it: AuthResult.RegistrationResult) {
        val intent = Intent(activity, SignUpActivityV2::class.java)
        val userData = it.registrationData
        intent.run {
            putExtra(
                "param_mobile_number_or_email",
                userData.enteredMobileNumberOrEmail
            )
            putExtra("param_login_type", userData.logInType)
            putExtra(
                "param_details",
                userData.user
            )
            // The country list goes in as a parcelable ArrayList, so its elements must be
            // Parcelable.
            putParcelableArrayListExtra(
                "param_country",
                userData.countryResponse
            )
            putExtra("param_country_code", userData.countryCode)
            putExtra("param_is_retry_via_call_enabled", userData.isRetryViaCall)
            putExtra(
                "param_is_mobile_verification_required",
                userData.isMobileVerificationRequired
            )
            putExtra("param_session_id", userData.sessionId)
            putExtra("param_otp_token", userData.otp)
            putExtra("param_startedby_guest", userData.isStartedByGuest)
            putExtra(
                "param_is_email_required",
                userData.isEmailRequired
            )
            putExtra("param_parent_login_available", userData.isParentLogin)
            putExtra(
                "param_truecaller_profile",
                userData.trueCallerProfile
            )
            putExtra("param_sign_up_info_type", userData.saveUserInfoType)
            putExtra("param_is_secondary_visible", userData.isSecondaryVisible)
            putExtra("param_whatsapp_id", userData.whatsappId)
        }
        // A pending trial-class request is forwarded to sign-up, the same way navigateToHome
        // forwards it to the home screen.
        if (activity.intent.hasExtra("OPEN_TRIAL_CLASS_REQUEST")) {
            intent.putExtra(
                "OPEN_TRIAL_CLASS_REQUEST",
                activity.intent?.getParcelableExtra<Parcelable>("OPEN_TRIAL_CLASS_REQUEST")
            )
        }
        // The sign-up outcome returns to the activity under SIGNUP_REQUEST_CODE rather than being
        // handled here.
        activity.startActivityForResult(intent, SIGNUP_REQUEST_CODE)
    }

    /**
     * Opens the login landing screen in a cleared task. The snackbar extra is added only when
     * StringUtils.isValidString accepts the message, so a null message never reaches the landing
     * screen.
     */
    fun openLoginLanding(result: AuthResult.SnackBarResult) {
        val intent = Intent(activity, LoginLandingActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (StringUtils.isValidString(result.snackBarMessage)) {
                    putExtra("PARAM_SNACK_BAR", result.snackBarMessage)
                }
            }
        activity.startActivity(intent)
    }
}
