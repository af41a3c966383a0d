/*
 * Drives the full-screen login. onCreate makes the login and OTP view models, observes them, and
 * then asks for the force-update check and the org's settings. When the settings arrive, the form
 * fragment goes into the screen's container. A submitted contact asks for an OTP, and the OTP
 * request's success swaps the form for the OTP fragment on the back stack; a later success passes
 * the new session id to that fragment instead. The guest button loads a guest login and, when it
 * succeeds, opens the student home with the task cleared. All loading, message and retry feedback
 * goes through BaseActivity's dialogs.
 */
package co.valmera.app.ui.common.loginV2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.LandingScreenBinding
import app.login.LoginViewModel
import app.login.OtpInteractor
import app.login.OtpLoginViewModel
import app.mvp.BottomSheetBaseActivityViewModel
import app.mvp.Resource
import app.mvp.ViewModelFactory
import app.verification.OtpCallbackHolder
import co.hodor.lcvsw.R
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.student.home.StudentHomeActivity
import co.valmera.app.utils.AppConstants
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable
import mg.PhoneUtil
import java.util.Locale
import java.util.TimeZone
import javax.inject.Provider

/**
 * The login screen: fetches the org's login settings and checks the app version, then shows the
 * mobile-or-email form (LoginSignupFragment). A submitted number or email gets an OTP and the OTP
 * step (OtpFragment); the OTP is verified through OtpInteractor, which opens the role's home, the
 * sign-up or this screen again with a message. A guest may look around first when the org allows.
 */
class LoginLandingActivity : BaseActivity(), LoginSignupFragment.LoginState, OtpFragment.OtpCallback {

    lateinit var binding: LandingScreenBinding
    lateinit var loginViewModel: LoginViewModel
    lateinit var otpViewModel: OtpLoginViewModel
    private lateinit var interactor: OtpInteractor
    /**
     * Callbacks objects in the order newBase made them; observe reads this list.
     */
    private val bases = mutableListOf<BaseCallbacks>()

    /** The number or email the last OTP went to, and how (0 mobile, 1 email). */
    private var contact: String? = null
    private var loginVia = 0
    /**
     * OTP sends to the current contact: set to 1 on submission of the form, then one more for each
     * resend. Only voice-call sends pass it on; plain resends do not.
     */
    private var otpCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because BaseActivity fills dataManager and schedulerProvider
        // there, and createViewModels reads both.
        super.onCreate(savedInstanceState)
        binding = LandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        createViewModels()
        interactor = OtpInteractor(this, otpViewModel, null)
        observe()
        // The caller's message is shown as an alert, not a snackbar, so the user has to dismiss
        // it.
        intent.getStringExtra("PARAM_SNACK_BAR")?.let { showAlert(it) }
        // The guest button loads the guest login for the org; loginLiveData's observer handles the
        // result.
        binding.btnDone.setOnClickListener { loginViewModel.loadUserLoginDetails(dataManager.orgId) }
        // versionName gives null when the package info can't be read, and that null is passed as
        // it is.
        loginViewModel.fetchForceUpdate(dataManager.orgCode, versionName())
        // The settings request uses the device locale's country and the timezone id; the retry in
        // the observer repeats the same call.
        loginViewModel.loadOrgSettings(Locale.getDefault().country, TimeZone.getDefault().id)
    }

    private fun newBase() = keptCallbacks("base${bases.size}").also { bases += it }

    /**
     * The view models of this screen, made once per screen and kept in its store under their own
     * classes, so the form fragment's lookup (requireActivity()) gets the same OtpLoginViewModel.
     */
    private fun createViewModels() {
        // Three callbacks objects in a fixed order give the keys base0, base1 and base2. The order
        // has to stay the same, since a recreated screen finds its retained callbacks by these
        // keys.
        val loginBase = newBase()
        val otpBase = newBase()
        val guestBase = newBase()
        // Each provider runs only when the store lacks its class. On recreation the kept instances
        // come back and the lambdas are not called.
        val creators = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            LoginViewModel::class.java to Provider {
                LoginViewModel(dataManager, CompositeDisposable(), schedulerProvider, PhoneUtil(), loginBase)
            },
            OtpLoginViewModel::class.java to Provider {
                OtpLoginViewModel(CompositeDisposable(), schedulerProvider, otpBase, application, dataManager,
                    BottomSheetBaseActivityViewModel(guestBase, application, dataManager))
            }
        )
        val provider = ViewModelProvider(this, ViewModelFactory(creators))
        loginViewModel = provider.get(LoginViewModel::class.java)
        otpViewModel = provider.get(OtpLoginViewModel::class.java)
    }

    private fun observe() {
        // Each base's events become this screen's loading, snackbar, alert and retry dialogs; a
        // Retry button hands its bundle and tag back to the same base.
        bases.forEach { base ->
            base.events.observe(this) { event ->
                when (event) {
                    is BaseCallbacks.Events.Loading -> if (event.isLoading) showLoading() else hideLoading()
                    is BaseCallbacks.Events.Snackbar.Message -> showSnackbar(event.message)
                    is BaseCallbacks.Events.Dialog.AlertMessage -> showAlert(event.message)
                    is BaseCallbacks.Events.Dialog.Retry -> showRetryError(event.message) { base.retry(event.bundle, event.tag) }
                    else -> Unit
                }
            }
        }
        loginViewModel.orgSettingsLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // Settings without data show nothing; only the loading ends.
                    resource.data?.data?.let { showLoginForm(it) }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    // The generic error text is used when the error has no message. Retry asks for
                    // the settings again with the same locale inputs.
                    showRetryError(resource.error?.message ?: getString(R.string.error_occured)) {
                        loginViewModel.loadOrgSettings(Locale.getDefault().country, TimeZone.getDefault().id)
                    }
                }
            }
        }
        loginViewModel.forceUpdateLiveData.observe(this) { event ->
            if (event.isSuccess && event.data?.isForceUpdate == AppConstants.YesNo.YES.value) {
                showAlert(getString(R.string.update_available))
            }
        }
        loginViewModel.loginLiveData.observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    openGuestHome()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    // showToast ignores a null or empty text, so an error without a message shows
                    // nothing.
                    showToast(resource.error?.message)
                }
            }
        }
        otpViewModel.getOtpResult().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource.data?.let { showOtpStep(it.sessionId) }
                }
                // A failed OTP request only ends the loading; this observer shows no message.
                ResourceStatus.ERROR -> hideLoading()
            }
        }
    }

    /** The form for the org's settings, and the guest button where the org has guests. */
    private fun showLoginForm(settings: OrgSettingsResponse.OrgSettings) {
        // The guest button is shown only when guestLoginEnabled is YES.
        binding.btnDone.visibility =
            if (settings.guestLoginEnabled == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
        // Settings can arrive more than once, for example after a retry. If the form or the OTP
        // step already fills the container, it is kept, so no second form is added.
        if (supportFragmentManager.findFragmentById(R.id.llLandingScreenGroups) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.llLandingScreenGroups, LoginSignupFragment.newInstance(settings))
                .commitNow()
        }
    }

    private fun showOtpStep(sessionId: Long) {
        // On a resend the OTP fragment is already showing and takes the new session; otherwise the
        // form is replaced.
        val shown = supportFragmentManager.findFragmentById(R.id.llLandingScreenGroups) as? OtpFragment
        if (shown != null) {
            shown.onOtpSent(sessionId)
            return
        }
        val retryViaCall = dataManager.orgSettings?.data?.isRetryViaCallEnabled == AppConstants.YesNo.YES.value
        supportFragmentManager.beginTransaction()
            .replace(R.id.llLandingScreenGroups, OtpFragment.newInstance(contact ?: "", loginVia, sessionId, retryViaCall, false))
            .addToBackStack(null)
            .commit()
    }

    /**
     * This is an empty string when no settings are stored.
     */
    private fun countryExt() = dataManager.orgSettings?.data?.countryISO ?: ""

    /**
     * This is false when no settings are stored or when the field is anything but YES.
     */
    private fun isEmailRequired() = dataManager.orgSettings?.data?.isEmailRequired == AppConstants.YesNo.YES.value

    // The form's answers

    override fun onCredentialsSubmitted(credentials: String) {
        contact = credentials
        loginVia = if (credentials.contains("@")) 1 else 0
        // A new submission starts the count again at 1.
        otpCount = 1
        otpViewModel.sendOtp(credentials, dataManager.orgId, loginVia, isEmailRequired(), AppConstants.EventType.LOGIN_EVENT.eventType, otpCount, countryExt())
    }

    override fun onCancelled() {
        // Cancelling the form closes the screen without setting a result.
        finish()
    }

    // The OTP step's answers

    override fun onOtpSubmit(contactNo: String, otp: String, type: Int, sessionId: Long, fromBottomSheet: Boolean,
                             profile: TrueProfile?, callback: OtpCallbackHolder?) {
        interactor.onOtpSubmit(contactNo, otp, type, sessionId, fromBottomSheet, profile, callback)
    }

    override fun onOtpResend(contactNo: String, type: Int, viaCall: Boolean) {
        // The count rises before the call, so the first resend sends 2.
        otpCount += 1
        if (viaCall) {
            // A voice call is asked as a new OTP with retryVoice set
            otpViewModel.sendOtp(contactNo, dataManager.orgId, type, true, AppConstants.EventType.LOGIN_EVENT.eventType, otpCount, countryExt())
        } else {
            // A plain resend passes no count, and its email flag comes from the org settings, as
            // on submission.
            otpViewModel.resendOtp(contactNo, dataManager.orgId, type, isEmailRequired(), AppConstants.EventType.LOGIN_EVENT.eventType, countryExt())
        }
    }

    override fun onChangeContact() {
        // Popping the OTP step brings the form back from the back stack.
        supportFragmentManager.popBackStack()
    }

    private fun openGuestHome() {
        val intent = Intent(this, StudentHomeActivity::class.java)
        // Clearing the task means back from the home does not return to the login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Any exception while reading the package info also gives null.
     */
    private fun versionName(): String? = try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
}
