package co.valmera.app.ui.tutor.testdetails.testupdate

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class UpdateTestActivity : BaseActivity() {
    @JvmField var presenter: testupdate.TestUpdatePresenter<testupdate.TestUpdateView>? = null
}