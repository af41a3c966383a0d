package co.valmera.app.ui.tutor.createclass

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CreateClassActivity : BaseActivity() {
    @JvmField var presenter: xd.ClassTimingPresenterContract<xd.ClassTimingView>? = null
}
class UpdateClassActivity : BaseActivity() {
    @JvmField var presenter: updateclass.UpdateClassPresenter<updateclass.UpdateClassView>? = null
}