package co.valmera.app.ui.common.videostore.courseListing

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CourseListingActivity : BaseActivity() {
    @JvmField var presenter: courselisting.CourseListingPresenter<courselisting.CourseListingView>? = null
}
