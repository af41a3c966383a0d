/*
 * Sets CourseListingActivity's presenter to the CourseListingPresenter typed for
 * CourseListingView; a repeated call replaces the earlier value.
 */
package courselisting

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CourseListingActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity, value: courselisting.CourseListingPresenter<courselisting.CourseListingView>) {
        instance.presenter = value
    }
}
