/*
 * Defines the contract between the record-payment screen and its presenter: the presenter takes
 * the payment request, and the view exposes the success callback.
 */
package recordpayment

import app.mvp.MvpPresenter
import app.mvp.MvpView

// The record-payment screen's view and presenter contracts.
interface RecordPaymentView : MvpView {
    /** The payment was recorded; [message] is the server's. */
    fun onPaymentRecorded(message: String?)
}

/**
 * The view bound gives the presenter access to onPaymentRecorded.
 */
interface RecordPaymentPresenter<V : RecordPaymentView> : MvpPresenter<V> {
    /** Records that instalment [instalmentId] of fee record [recordId] was paid by [paymentMode]. */
    fun recordPayment(recordId: Int, instalmentId: Int, paymentMode: String, remarks: String?)
}
