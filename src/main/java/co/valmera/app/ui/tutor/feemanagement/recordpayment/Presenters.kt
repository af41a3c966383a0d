/*
 * Sends a tutor's recorded payment for one instalment to the server and reports the answer to the
 * attached view. recordPayment builds a JSON payload and subscribes on the io scheduler, with
 * callbacks on ui. A failure goes to handleApiError with a bundle of the four arguments and the
 * tag API_RECORD_PAYMENT, and onRetry reads that same bundle and tag to send the request again.
 */
package co.valmera.app.ui.tutor.feemanagement.recordpayment

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** Records a payment the tutor received for one instalment. */
class RecordPaymentPresenterImpl<V : recordpayment.RecordPaymentView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), recordpayment.RecordPaymentPresenter<V> {

    /**
     * Nothing is sent while no view is attached, because both the spinner and the answer need one.
     */
    override fun recordPayment(recordId: Int, instalmentId: Int, paymentMode: String, remarks: String?) {
        if (!isViewAttached) return
        mvpView.showLoading()
        val payload = JsonObject().apply {
            addProperty("recordId", recordId)
            addProperty("instalmentId", instalmentId)
            addProperty("paymentMode", paymentMode)
            // Gson's addProperty stores a null remarks as a JSON null.
            addProperty("remarks", remarks)
        }
        compositeDisposable.add(
            dataManager.recordFeePayment(dataManager.accessToken, payload, dataManager.userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // Passes the server's message, which may be null, for the view to show.
                    mvpView.onPaymentRecorded(answer.message)
                }, { error ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // The bundle keeps all four arguments under the same keys onRetry reads, so a
                    // retry repeats the payment unchanged.
                    val bundle = Bundle()
                    bundle.putInt("EXTRA_RECORD_ID", recordId)
                    bundle.putInt("EXTRA_INSTALMENT_ID", instalmentId)
                    bundle.putString("EXTRA_PAYMENT_MODE", paymentMode)
                    bundle.putString("EXTRA_REMARKS", remarks)
                    handleApiError(error as? RetrofitException, bundle, "API_RECORD_PAYMENT")
                })
        )
    }

    /**
     * Calls the base first; a null bundle or any other tag does nothing more. A missing int reads
     * as 0 and a missing mode as an empty string, so a bundle holding 12, 3 and Cash with no
     * remarks replays recordPayment(12, 3, Cash, null).
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        super.onRetry(bundle, tag)
        bundle ?: return
        if (tag == "API_RECORD_PAYMENT") {
            recordPayment(bundle.getInt("EXTRA_RECORD_ID"), bundle.getInt("EXTRA_INSTALMENT_ID"),
                bundle.getString("EXTRA_PAYMENT_MODE") ?: "", bundle.getString("EXTRA_REMARKS"))
        }
    }
}
