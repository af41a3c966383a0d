/*
 * Declares the students fragment, whose initViews does nothing, and keeps its tab key constant in
 * the companion.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class StudentsFragment : BaseFragment() {
    override fun initViews(view: View) {}

    companion object {
        /** The batch details tab (param_open_tab) listing all of the batch's students. */
        const val TAB_STUDENTS_ALL_STRING = "STUDENTS_ALL"
    }
}
