/*
 * Assigns the presenter of an SmsRechargeActivity. The value is a RechargePresenter from the
 * recharge package, typed to RechargeView.
 */
package smsrecharge

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SmsRechargeActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity, value: recharge.RechargePresenter<recharge.RechargeView>) {
        instance.presenter = value
    }
}
