/*
 * Gives the add-students screen its presenter by direct field assignment.
 */
package addstudent

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AddStudentsActivityInjector {
    /**
     * The value is a batch-students presenter typed to BatchStudentsView.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity, value: batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView>) {
        instance.presenter = value
    }
}
