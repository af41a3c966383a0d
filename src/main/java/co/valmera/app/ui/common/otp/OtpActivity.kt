/*
 * Runs one OTP round for a contact read from the launching intent: onCreate builds a bare
 * FrameLayout container, attaches the presenter and asks it for an OTP at once. The presenter
 * reports back through the OtpView methods. The first showOtpResponse adds OtpFragment to the
 * container, and later responses only hand the new session to that fragment. The fragment answers
 * through OtpCallback, and each of its outcomes either asks the presenter again or finishes the
 * activity with a result.
 */
package co.valmera.app.ui.common.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.otp.OtpPresenterView
import app.otp.OtpView
import app.verification.OtpCallbackHolder
import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.loginV2.OtpFragment
import co.valmera.app.utils.AppConstants
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends an OTP to the number or email it is given (extra param_mobile_number_or_email; type
 * PARAM_LOGIN_TYPE, 0 mobile, 1 email) and takes it in OtpFragment. The OTP is not checked here:
 * the screen returns it as param_otp_token with its session as param_session_id, for the caller
 * to verify with its own request.
 */
class OtpActivity : BaseActivity(), OtpView, OtpFragment.OtpCallback {

    /** Set by the DI injector; made here otherwise. */
    @JvmField
    var presenter: OtpPresenterView<OtpView>? = null

    private var container: FrameLayout? = null

    private val contact get() = intent.getStringExtra("param_mobile_number_or_email") ?: ""
    private val type get() = intent.getIntExtra("PARAM_LOGIN_TYPE", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the id saved in onSaveInstanceState, so after recreation the fragment manager can
        // put the restored OtpFragment back into a container with the same id. A fresh start has
        // no saved id and gets a generated one.
        val containerId = savedInstanceState?.getInt("otp_container_id", View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        // Without an injected presenter one is built here and kept in the field, so onOtpResend
        // and onDestroy reach the same instance.
        val presenter = presenter ?: OtpPresenter<OtpView>(dataManager, schedulerProvider, CompositeDisposable())
            .also { presenter = it }
        presenter.onAttach(this)
        // Runs on every creation, recreation included; when the fragment was restored, the
        // response only goes to its onOtpSent.
        presenter.onOtpRequested(contact, type, countryCode(), false, dataManager.orgId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        container?.let { outState.putInt("otp_container_id", it.id) }
    }

    /**
     * The org's countryISO setting read as a number, or 91 when the setting is missing or not a
     * whole number.
     */
    private fun countryCode(): Int = dataManager.orgSettings?.data?.countryISO?.toIntOrNull() ?: 91

    private fun otpFragment(): OtpFragment? =
        container?.let { supportFragmentManager.findFragmentById(it.id) as? OtpFragment }

    // OtpView

    override fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Does nothing until the first response has added the fragment, and setResendEnabled
        // behaves the same way.
        otpFragment()?.binding?.verifyOtpButton?.setButtonEnabled(enabled)
    }

    override fun showOtpResponse(generateOtpResponse: GenerateOtpResponse) {
        val shown = otpFragment()
        if (shown != null) {
            shown.onOtpSent(generateOtpResponse.sessionId)
            return
        }
        val retryViaCall = intent.getIntExtra("param_is_retry_via_call_enabled", AppConstants.YesNo.NO.value) == AppConstants.YesNo.YES.value
        // commitNow makes the fragment findable by otpFragment() as soon as this call returns.
        supportFragmentManager.beginTransaction()
            .add(container!!.id, OtpFragment.newInstance(contact, type, generateOtpResponse.sessionId, retryViaCall, false))
            .commitNow()
    }

    override fun onOtpTimeout() {
        setResendEnabled(true)
    }

    override fun setResendEnabled(enabled: Boolean) {
        otpFragment()?.binding?.tvResendCta?.isEnabled = enabled
    }

    // OtpFragment.OtpCallback

    override fun onOtpSubmit(contactNo: String, otp: String, type: Int, sessionId: Long, fromBottomSheet: Boolean,
                             profile: TrueProfile?, callback: OtpCallbackHolder?) {
        // Only the OTP and its session go back; the other arguments are not used here.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("param_otp_token", otp)
            .putExtra("param_session_id", sessionId))
        finish()
    }

    override fun onOtpResend(contactNo: String, type: Int, viaCall: Boolean) {
        if (viaCall) presenter?.onOtpRetryRequested(contactNo, type, countryCode())
        else presenter?.onOtpRequested(contactNo, type, countryCode(), true, dataManager.orgId)
    }

    override fun onChangeContact() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
