package co.valmera.app.ui.common.creditmanagement

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreditManagementActivity : BaseActivity() {
    @JvmField var presenter: creditmanagement.CreditManagementPresenter<creditmanagement.CreditManagementView>? = null
}
