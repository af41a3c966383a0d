/*
 * Runs the OTP login inside a sheet-styled screen. onCreate builds the OTP view model and its
 * callbacks objects, observes them, and puts the form as the pager's only page. A submitted
 * contact asks for an OTP; that request's success adds the OTP page, or hands the new session to
 * the page already there, and moves the pager to it. Back from the OTP page drops it, while back
 * from the form or a tap outside the sheet finishes with RESULT_CANCELED. Checking the entered OTP
 * is left to OtpInteractor.
 */
package co.valmera.app.ui.common.loginV2

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.BottomSheetLoginBinding
import app.login.OtpInteractor
import app.login.OtpLoginViewModel
import app.mvp.BottomSheetBaseActivityViewModel
import app.mvp.ViewModelFactory
import app.verification.OtpCallbackHolder
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

/**
 * A login in a sheet over the caller's screen, started for a result: the mobile-or-email form and
 * then the OTP step, pages of one pager. A verified OTP comes back to the caller as
 * param_otp_token and param_session_id (RESULT_OK); a failure or a dismissal as RESULT_CANCELED.
 */
class LoginBottomSheetActivity : BaseActivity(), LoginSignupFragment.LoginState, OtpFragment.OtpCallback {

    lateinit var binding: BottomSheetLoginBinding
    lateinit var otpViewModel: OtpLoginViewModel
    private lateinit var interactor: OtpInteractor
    /**
     * Every callbacks object made by newBase, in the order they were made; observe walks this
     * list, so it has to run after the view models are built.
     */
    private val bases = mutableListOf<BaseCallbacks>()
    /**
     * The pager's pages: index 0 is the form and index 1 the OTP step once an OTP was sent. The
     * adapter reads this list directly, so each change needs notifyDataSetChanged.
     */
    private val pages = mutableListOf<Fragment>()
    /**
     * The last submitted number or email, which is passed on to the OTP page.
     */
    private var contact: String? = null
    private var loginVia = 0

    private inner class Pages(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = pages.size
        override fun getItem(position: Int): Fragment = pages[position]
        /**
         * Returning POSITION_NONE for a fragment no longer in pages makes the pager drop it after
         * notifyDataSetChanged, as with the OTP page removed by back(); the library's default
         * would keep that page shown.
         */
        override fun getItemPosition(item: Any): Int = pages.indexOf(item).takeIf { it >= 0 } ?: POSITION_NONE
    }

    private lateinit var adapter: Pages

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because BaseActivity fills dataManager and schedulerProvider
        // there, and the view model creator below reads both.
        super.onCreate(savedInstanceState)
        binding = BottomSheetLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These are kept in this screen's store as "base0" and "base1", so a recreated screen gets
        // the same objects that the retained OtpLoginViewModel holds.
        val otpBase = newBase()
        val guestBase = newBase()
        // The creator runs only when the store has no OtpLoginViewModel yet. After recreation the
        // kept instance comes back and this lambda is not called.
        val creators = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            OtpLoginViewModel::class.java to Provider {
                OtpLoginViewModel(CompositeDisposable(), schedulerProvider, otpBase, application, dataManager,
                    BottomSheetBaseActivityViewModel(guestBase, application, dataManager))
            }
        )
        otpViewModel = ViewModelProvider(this, ViewModelFactory(creators)).get(OtpLoginViewModel::class.java)
        // Made after the view model so that the interactor works on the same instance this screen
        // observes.
        interactor = OtpInteractor(this, otpViewModel, null)
        observe()
        // When no org settings are stored, the form gets a default OrgSettings.
        pages += LoginSignupFragment.newInstance(dataManager.orgSettings?.data ?: OrgSettingsResponse.OrgSettings())
        adapter = Pages(supportFragmentManager)
        binding.loginViewPager.adapter = adapter
        binding.ivBack.setOnClickListener { back() }
        // Taps on the empty area or the background around the sheet both count as a cancel.
        binding.emptyView.setOnClickListener { cancel() }
        binding.viewBackground.setOnClickListener { cancel() }
    }

    /**
     * The key follows the list's size, so the nth call gets "base{n-1}". The calls must keep the
     * same order on every creation so that each key maps back to the same view model's callbacks.
     */
    private fun newBase() = keptCallbacks("base${bases.size}").also { bases += it }

    private fun observe() {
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
        // Only SUCCESS with data moves on to the OTP step. ERROR just ends the loading and shows
        // no message from here.
        otpViewModel.getOtpResult().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    resource.data?.let { showOtpStep(it.sessionId) }
                }
                ResourceStatus.ERROR -> hideLoading()
            }
        }
    }

    private fun showOtpStep(sessionId: Long) {
        // A resend brings a second SUCCESS. The OTP page already at index 1 then takes the new
        // session id, so no second page is added.
        val shown = pages.getOrNull(1) as? OtpFragment
        if (shown != null) {
            shown.onOtpSent(sessionId)
        } else {
            val retryViaCall = dataManager.orgSettings?.data?.isRetryViaCallEnabled == AppConstants.YesNo.YES.value
            // A null contact is passed as an empty string. The last argument is true here, where
            // the landing screen passes false.
            pages += OtpFragment.newInstance(contact ?: "", loginVia, sessionId, retryViaCall, true)
            adapter.notifyDataSetChanged()
        }
        // This is set after notifyDataSetChanged so that page 1 exists when the pager moves to it.
        binding.loginViewPager.currentItem = 1
    }

    private fun back() {
        // The pager moves to the form before the OTP page is removed, so it is never showing the
        // page being dropped.
        if (binding.loginViewPager.currentItem == 1) {
            binding.loginViewPager.currentItem = 0
            pages.removeAt(1)
            adapter.notifyDataSetChanged()
        } else {
            cancel()
        }
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCredentialsSubmitted(credentials: String) {
        contact = credentials
        loginVia = if (credentials.contains("@")) 1 else 0
        // This screen keeps no send count, so 1 goes where the landing screen passes its count,
        // both here and for voice-call resends.
        otpViewModel.sendOtp(credentials, dataManager.orgId, loginVia,
            dataManager.orgSettings?.data?.isEmailRequired == AppConstants.YesNo.YES.value,
            AppConstants.EventType.LOGIN_EVENT.eventType, 1, dataManager.orgSettings?.data?.countryISO ?: "")
    }

    /**
     * Cancelling the form closes the whole sheet with RESULT_CANCELED.
     */
    override fun onCancelled() = cancel()

    override fun onOtpSubmit(contactNo: String, otp: String, type: Int, sessionId: Long, fromBottomSheet: Boolean,
                             profile: TrueProfile?, callback: OtpCallbackHolder?) {
        interactor.onOtpSubmit(contactNo, otp, type, sessionId, fromBottomSheet, profile, callback)
    }

    override fun onOtpResend(contactNo: String, type: Int, viaCall: Boolean) {
        // A voice call is asked as a new OTP with retryVoice set, as the login screen does
        if (viaCall) otpViewModel.sendOtp(contactNo, dataManager.orgId, type, true,
            AppConstants.EventType.LOGIN_EVENT.eventType, 1, dataManager.orgSettings?.data?.countryISO ?: "")
        else otpViewModel.resendOtp(contactNo, dataManager.orgId, type, false,
            AppConstants.EventType.LOGIN_EVENT.eventType, dataManager.orgSettings?.data?.countryISO ?: "")
    }

    /**
     * Changing the contact is the same as back: it returns from the OTP page to the form and drops
     * that page.
     */
    override fun onChangeContact() = back()
}
