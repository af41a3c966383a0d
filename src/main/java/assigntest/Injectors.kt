/*
 * Injects an AssignTestPresenter bound to AssignTestView into AssignTestToStudentsActivity.
 */
package assigntest

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AssignTestActivityInjector {
    /**
     * Assigns the field outright, replacing any presenter already set.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity, value: assigntest.AssignTestPresenter<assigntest.AssignTestView>) {
        instance.presenter = value
    }
}
