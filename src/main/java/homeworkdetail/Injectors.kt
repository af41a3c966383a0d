/*
 * Sets the presenter field of the homework detail screen to a value the DI component passes in.
 */
package homeworkdetail

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object HomeworkDetailActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity, value: app.assignments.AssignmentStudentsPresenter<app.assignments.AssignmentStudentsView>) {
        // Replaces any presenter already set.
        instance.presenter = value
    }
}
