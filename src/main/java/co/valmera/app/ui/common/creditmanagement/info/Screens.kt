/*
 * @JvmField makes presenter a plain public field that an injector can assign; until then it stays
 * null.
 */
package co.valmera.app.ui.common.creditmanagement.info

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreditInfoActivity : BaseActivity() {
    @JvmField var presenter: credit.CreditInfoPresenter<credit.CreditInfoView>? = null
}
