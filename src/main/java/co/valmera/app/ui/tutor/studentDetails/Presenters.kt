/*
 * Loads one student's batch details and turns their numeric fee and payment codes into display
 * strings for the view. fetchStudentDetails runs the request on the io scheduler and handles the
 * result on the ui scheduler. It saves the fee currency in currency, then feeds the fields to
 * showFeeStatus and showPaymentDetail in that order. All strings come from the application
 * context, and every view call first checks that a view is still attached.
 */
package co.valmera.app.ui.tutor.studentDetails

import app.studentdetails.StudentDetailsDataView
import app.studentdetails.StudentDetailsView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The student's details in a batch and their fee, the first commit's presenter contract
 * (app.studentdetails.StudentDetailsView): fee status 0 none, 1 overdue, 2 upcoming, 3 paid;
 * payment status 3 paid.
 */
class StudentDetailsPresenterImpl<V : StudentDetailsDataView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), studentdetails.StudentDetailsPresenter<V>,
    StudentDetailsView<V> {

    /**
     * Kept from the latest response because showPaymentDetail receives no currency of its own.
     */
    private var currency: String? = null

    /** Loads student [studentId]'s details in batch [batchCode], then shows their fee status and latest payment. */
    fun fetchStudentDetails(studentId: Int, batchCode: String?) {
        mvpView?.onLoadStarted()
        compositeDisposable.add(
            dataManager.getStudentDetails(dataManager.accessToken, studentId, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    val details = response.data
                    // With no data, only the loader stops: nothing is shown and no error is
                    // raised.
                    if (details != null) {
                        currency = details.feeCurrency
                        mvpView.showStudentDetails(details)
                        showFeeStatus(details.feeStatus, details.feeCurrency)
                        showPaymentDetail(details.paymentStatus, details.paymentMode, details.amount)
                    }
                    mvpView.onLoadFinished()
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.onLoadFinished()
                    // Uses a RetrofitException's errorMessage, and falls back to the throwable's
                    // own message when that is null or the error is of another kind.
                    mvpView.onError((throwable as? RetrofitException)?.errorMessage ?: throwable.message)
                })
        )
    }

    private fun text(id: Int, vararg args: Any?): String = ValmeraApplication.appContext.getString(id, *args)

    /**
     * Codes outside 1 to 3, such as 0 or 4, get the none label.
     */
    private fun statusLabel(status: Int): String = text(when (status) {
        1 -> R.string.student_fee_overdue
        2 -> R.string.student_fee_upcoming
        3 -> R.string.student_fee_paid
        else -> R.string.student_fee_none
    })

    override fun showFeeStatus(status: Int, feeCurrency: String?) {
        if (!isViewAttached) return
        // Status 0 or a blank currency gives the bare label. Status 1 with currency INR goes
        // through student_fee_status_currency with both the label and the currency.
        val label = if (feeCurrency.isNullOrEmpty() || status == 0) statusLabel(status)
        else text(R.string.student_fee_status_currency, statusLabel(status), feeCurrency)
        mvpView.showFeeStatus(label, statusMessage(status, feeCurrency))
    }

    override fun showStatusMessage(status: Int, feeCurrency: String?) {
        if (!isViewAttached) return
        // Unlike showFeeStatus, the label here never carries the currency.
        mvpView.showFeeStatus(statusLabel(status), statusMessage(status, feeCurrency))
    }

    private fun statusMessage(status: Int, feeCurrency: String?): String = when {
        // Statuses 1 and 2 get the pending message, with an empty currency when none is known.
        hasPendingFee(status) -> text(R.string.student_fee_pending_message, feeCurrency ?: "")
        status == 3 -> text(R.string.student_fee_paid_message)
        else -> text(R.string.student_fee_none_message)
    }

    override fun showPaymentDetail(paymentStatus: Int, paymentMode: String?, amount: Int) {
        if (!isViewAttached) return
        // Only payment status 3 yields a last-payment line, filled from the stored currency, the
        // amount and the mode. Any other code says there is no payment.
        mvpView.showPaymentDetail(
            if (paymentStatus == 3) text(R.string.student_last_payment, currency ?: "", amount, paymentMode ?: "")
            else text(R.string.student_no_payment)
        )
    }

    /** An overdue or upcoming instalment is a fee still to be paid. */
    override fun hasPendingFee(status: Int): Boolean = status == 1 || status == 2
}
