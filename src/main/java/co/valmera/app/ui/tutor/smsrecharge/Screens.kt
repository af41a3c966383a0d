package co.valmera.app.ui.tutor.smsrecharge

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SmsRechargeActivity : BaseActivity() {
    @JvmField var presenter: smsrecharge.SmsRechargePresenter<smsrecharge.SmsRechargeView>? = null
}