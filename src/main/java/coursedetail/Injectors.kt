/*
 * Sets CourseDetailActivity's presenter field to the CourseDetailPresenter typed for
 * CourseDetailView; calling again overwrites the field.
 */
package coursedetail

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CourseDetailActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.coursedetail.CourseDetailActivity, value: coursedetail.CourseDetailPresenter<coursedetail.CourseDetailView>) {
        instance.presenter = value
    }
}
