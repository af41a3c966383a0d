/*
 * Assigns the presenter a DI component supplies to the student-selection screen, with the view
 * type fixed to SelectHomeworkStudentView.
 */
package homeworkstudents

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectHomeworkStudentActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity, value: homeworkstudents.SelectHomeworkStudentPresenter<homeworkstudents.SelectHomeworkStudentView>) {
        // Replaces any earlier value.
        instance.presenter = value
    }
}
