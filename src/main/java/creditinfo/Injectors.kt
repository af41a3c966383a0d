/*
 * Sets the credit-info screen's presenter, typed as CreditInfoPresenter over CreditInfoView, from
 * the DI component; nothing is checked before the assignment.
 */
package creditinfo

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreditInfoActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.creditmanagement.info.CreditInfoActivity, value: credit.CreditInfoPresenter<credit.CreditInfoView>) {
        instance.presenter = value
    }
}
