package co.valmera.app.ui.common.videostore.recommendCourse

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class RecommendCourseActivity : BaseActivity() {
    @JvmField var presenter: recommendcourse.RecommendCoursePresenter<app.mvp.MvpView>? = null
}
