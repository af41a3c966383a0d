/*
 * Declares the student-selection screen for the DI component, holding only a nullable presenter
 * field.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectHomeworkStudentActivity : BaseActivity() {
    @JvmField var presenter: homeworkstudents.SelectHomeworkStudentPresenter<homeworkstudents.SelectHomeworkStudentView>? = null
}
