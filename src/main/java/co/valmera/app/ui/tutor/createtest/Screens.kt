package co.valmera.app.ui.tutor.createtest

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateTestActivity : BaseActivity() {
    @JvmField var presenter: createtest.CreateTestPresenter<createtest.CreateTestView>? = null
}
