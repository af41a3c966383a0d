/*
 * Assigns the presenter field of SelectStudentsFragment, typed for SelectStudentsView.
 */
package selectstudents

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectStudentsFragmentMembersInjector {
    /**
     * The value is stored as given, and a second call replaces it.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createbatch.selectstudents.SelectStudentsFragment, value: selectstudents.SelectStudentsPresenter<selectstudents.SelectStudentsView>) {
        instance.presenter = value
    }
}
