/*
 * Writes a RecordPaymentPresenter, typed for RecordPaymentView, into RecordPaymentActivity's
 * presenter field; a second call replaces the first value.
 */
package recordpayment

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object RecordPaymentActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity, value: recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>) {
        instance.presenter = value
    }
}
