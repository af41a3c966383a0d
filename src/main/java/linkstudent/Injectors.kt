/*
 * Sets the link-student presenter on a SearchStudentActivity once the component has built both.
 */
package linkstudent

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SearchStudentActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.parent.linkstudent.SearchStudentActivity, value: linkstudent.LinkStudentPresenter<linkstudent.LinkStudentView>) {
        instance.presenter = value
    }
}
