/*
 * Drives the recharge screen. Each public action shows loading and runs a DataManager call with
 * the stored access token on the io scheduler. It delivers the result on the ui scheduler and adds
 * the subscription to the shared disposable bag. Success hides loading and forwards data or a
 * success signal to the view. Failure hides loading and hands handleApiError the error, a tag
 * naming the call and, for recharges, a Bundle of the original arguments, which onRetry later uses
 * to repeat the same call.
 */
package recharge

import android.os.Bundle

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject as JsonPayload

import io.reactivex.disposables.CompositeDisposable as DisposableBag

import javax.inject.Inject

class RechargePresenterImpl<V : RechargeView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: DisposableBag
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RechargePresenter<V> {

    override fun getSmsDetails() {
        mvpView.showLoading()
        // Registered in the shared disposable bag; both callbacks return early once the view has
        // detached, so no view method, not even hideLoading, is called then.
        compositeDisposable.add(
            dataManager.getSmsDetails(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.showSmsDetails(response.smsDetailsData)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // The safe cast passes null for any throwable that is not a RetrofitException
                    // instead of throwing; no Bundle is needed because retrying this call takes no
                    // arguments.
                    handleApiError(throwable as? RetrofitException, null, TAG_API_GET_SMS_DATA)
                })
        )
    }

    override fun rechargeLive(paymentId: String, amount: Long, smsUnits: Long) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.rechargeLive(
                dataManager.accessToken, buildLiveRechargeRequest(paymentId, amount, smsUnits)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // The response body is ignored; only success matters to the view.
                    mvpView.onLiveRechargeSuccess()
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()

                    // Captures the original arguments so onRetry can resend the same recharge,
                    // e.g. paymentId "p1", amount 500 and smsUnits 100 come back under the PARAM_
                    // keys.
                    val bundle = Bundle()
                    bundle.putString(PARAM_PAYMENT_ID, paymentId)
                    bundle.putLong(PARAM_AMOUNT, amount)
                    bundle.putLong(PARAM_SMS_UNITS, smsUnits)

                    handleApiError(throwable as? RetrofitException, bundle, TAG_API_RECHARGE_LIVE)
                })
        )
    }

    override fun rechargeSms(paymentId: String, amount: Long, smsUnits: Long) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.rechargeSms(
                dataManager.accessToken, buildSmsRechargeRequest(paymentId, amount, smsUnits)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onSmsRechargeSuccess()
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()

                    // Same argument capture as rechargeLive with identical keys; only the tag
                    // passed below tells onRetry which recharge to repeat.
                    val bundle = Bundle()
                    bundle.putString(PARAM_PAYMENT_ID, paymentId)
                    bundle.putLong(PARAM_AMOUNT, amount)
                    bundle.putLong(PARAM_SMS_UNITS, smsUnits)

                    handleApiError(throwable as? RetrofitException, bundle, TAG_API_RECHARGE_SMS)
                })
        )
    }

    override fun getLiveStreamData() {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getLiveStreamData(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // The whole response model goes to the view, unlike getSmsDetails, which
                    // unwraps smsDetailsData.
                    mvpView.showLiveStreamData(response)
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    handleApiError(throwable as? RetrofitException, null, TAG_API_GET_LIVE_DATA)
                })
        )
    }

    /**
     * Builds the live-recharge body; for ("p1", 500, 100) it yields
     * {"paymentId":"p1","totalAmount":500,"credits":100}.
     */
    fun buildLiveRechargeRequest(paymentId: String, amount: Long, smsUnits: Long) = JsonPayload().apply {
        addProperty("paymentId", paymentId)
        addProperty("totalAmount", amount)
        addProperty("credits", smsUnits)
    }

    /**
     * Same shape as the live request, except the unit count goes under rechargedSMS instead of
     * credits.
     */
    fun buildSmsRechargeRequest(paymentId: String, amount: Long, smsUnits: Long) = JsonPayload().apply {
        addProperty("paymentId", paymentId)
        addProperty("totalAmount", amount)
        addProperty("rechargedSMS", smsUnits)
    }

    /**
     * Dispatches on the tag given to handleApiError, and an unknown or null tag does nothing. The
     * fetch tags ignore the bundle. The recharge tags require a bundle holding a payment id, and
     * the !! assertions throw otherwise. A missing amount or unit count reads as 0 through
     * Bundle.getLong.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            TAG_API_GET_SMS_DATA -> getSmsDetails()

            TAG_API_GET_LIVE_DATA -> getLiveStreamData()

            TAG_API_RECHARGE_LIVE -> rechargeLive(
                bundle!!.getString(PARAM_PAYMENT_ID)!!, bundle.getLong(PARAM_AMOUNT),
                bundle.getLong(PARAM_SMS_UNITS)
            )

            TAG_API_RECHARGE_SMS -> rechargeSms(
                bundle!!.getString(PARAM_PAYMENT_ID)!!, bundle.getLong(PARAM_AMOUNT),
                bundle.getLong(PARAM_SMS_UNITS)
            )
        }
    }

    /**
     * The tags must stay distinct so the when in onRetry picks the right branch; the PARAM_ keys
     * name the entries of the retry Bundle.
     */
    companion object {
        private val TAG_API_GET_SMS_DATA = "API_GET_SMS_DATA"

        private val TAG_API_GET_LIVE_DATA = "API_GET_LIVE_DATA"

        private val TAG_API_RECHARGE_SMS = "API_RECHARGE_SMS"

        private val TAG_API_RECHARGE_LIVE = "API_RECHARGE_LIVE"

        private val PARAM_PAYMENT_ID = "PARAM_PAYMENT_ID"

        private val PARAM_AMOUNT = "PARAM_AMOUNT"

        private val PARAM_SMS_UNITS = "PARAM_SMS_UNITS"
    }
}
