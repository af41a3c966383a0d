package co.valmera.app.ui.common.utils

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CommonOnlinePayActivity : BaseActivity() {
    @JvmField var paymentSession: MvpPresenter<MvpView>? = null
}
