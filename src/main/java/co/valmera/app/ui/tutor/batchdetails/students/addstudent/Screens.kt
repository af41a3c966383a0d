/*
 * Declares the add-students screen, holding a nullable batch students presenter as a JvmField that
 * an injector can set.
 */
package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AddStudentsActivity : BaseActivity() {
    @JvmField var presenter: batchstudents.BatchStudentsPresenter<app.batch.students.BatchStudentsView>? = null
}
