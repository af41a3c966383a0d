/*
 * Assigns the injected presenters to the profile courses fragment and to the store courses-tab
 * fragment, with one object per screen.
 */
package courses

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CoursesFragmentMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.userprofile.coursesfragment.CoursesFragment, value: CoursesPresenter<CoursesView>) {
        instance.presenter = value
    }
}

object CoursesTabFragmentMembersInjector {
    /**
     * Takes the concrete CoursesTabPresenter class, because that presenter has no interface.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.videostore.coursestab.CoursesTabFragment, value: CoursesTabPresenter<CoursesTabView>) {
        instance.presenter = value
    }
}
