/*
 * Turns an OTP request from the OTP screen into a JSON body and sends it through DataManager on
 * the io scheduler, then reports to the attached view on the ui scheduler. Both public entry
 * points end in requestOtp, which picks the first-send or the resend endpoint. Before the call the
 * view is told to show loading and to disable resend, and after it the view gets the session from
 * the response.
 */
package co.valmera.app.ui.common.otp

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
class OtpPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), otp.OtpPresenter<V>

/**
 * Asks the backend for an OTP for the OTP screen: by SMS or email, again, or again by a voice
 * call; the view gets the OTP session of each request.
 */
open class OtpPresenter<V : app.otp.OtpView>(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), app.otp.OtpPresenterView<V> {

    /** contactType 0 is a mobile number (countryCode its extension), 1 an email. */
    override fun onOtpRequested(contact: String, contactType: Int, countryCode: Int, isRetry: Boolean, orgId: Int) {
        requestOtp(contact, contactType, countryCode, orgId, isRetry, false)
    }

    override fun onOtpRetryRequested(contact: String, contactType: Int, countryCode: Int) {
        requestOtp(contact, contactType, countryCode, dataManager.orgId, true, true)
    }

    private fun requestOtp(contact: String, contactType: Int, countryCode: Int, orgId: Int, isRetry: Boolean, viaCall: Boolean) {
        val body = com.google.gson.JsonObject()
        if (contactType == 0) {
            body.addProperty("countryExt", countryCode.toString())
            body.addProperty("mobile", contact)
            body.addProperty("viaSms", 1)
        } else {
            body.addProperty("email", contact)
            body.addProperty("viaEmail", 1)
        }
        if (viaCall) body.addProperty("retryVoice", true)
        body.addProperty("orgId", orgId)
        mvpView?.setLoading(true)
        mvpView?.setResendEnabled(false)
        // isRetry alone selects the endpoint; onOtpRetryRequested always passes true.
        val request = if (isRetry) dataManager.generateOtpForResend(body) else dataManager.generateOtp(body)
        compositeDisposable.add(
            request.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ otp ->
                    mvpView?.setLoading(false)
                    // Resend stays disabled after a success, and a response without data shows
                    // nothing.
                    otp.data?.let { mvpView?.showOtpResponse(it) }
                }, { e ->
                    mvpView?.setLoading(false)
                    // After a failure the user can ask again at once.
                    mvpView?.setResendEnabled(true)
                    handleApiError(e as? co.valmera.app.data.network.retrofit.RetrofitException, null, null)
                })
        )
    }
}
