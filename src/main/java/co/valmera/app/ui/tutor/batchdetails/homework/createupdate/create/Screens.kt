package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AddHomeworkActivity : BaseActivity() {
    @JvmField var presenter: addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView>? = null
}
