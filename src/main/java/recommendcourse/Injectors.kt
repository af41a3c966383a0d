/*
 * Writes a presenter into RecommendCourseActivity's presenter field; the parameter takes any
 * RecommendCoursePresenter typed over MvpView.
 */
package recommendcourse

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object RecommendCourseActivity_MembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.recommendCourse.RecommendCourseActivity, value: recommendcourse.RecommendCoursePresenter<app.mvp.MvpView>) {
        instance.presenter = value
    }
}
