package co.valmera.app.ui.common.chatV2.selectrecipient

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectRecipientActivity : BaseActivity() {
    @JvmField var presenter: selectrecipient.SelectRecipientPresenter<selectrecipient.SelectRecipientView>? = null
}