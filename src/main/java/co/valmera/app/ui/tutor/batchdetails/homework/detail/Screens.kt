package co.valmera.app.ui.tutor.batchdetails.homework.detail

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class HomeworkDetailActivity : BaseActivity() {
    @JvmField var presenter: homeworkdetail.HomeworkDetailPresenter<homeworkdetail.HomeworkDetailView>? = null
}
