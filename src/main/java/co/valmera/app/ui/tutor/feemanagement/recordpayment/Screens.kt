package co.valmera.app.ui.tutor.feemanagement.recordpayment

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class RecordPaymentActivity : BaseActivity() {
    @JvmField var presenter: recordpayment.RecordPaymentPresenter<recordpayment.RecordPaymentView>? = null
}