/*
 * Declares a course detail screen that holds only an injectable presenter field and has no
 * behaviour of its own.
 */
package co.valmera.app.ui.common.videostore.coursedetail

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CourseDetailActivity : BaseActivity() {
    @JvmField var presenter: coursedetail.CourseDetailPresenter<coursedetail.CourseDetailView>? = null
}
