package co.valmera.app.ui.tutor.batchdetails.students

import android.view.View
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class BatchStudentFragment : BaseFragment() {
    override fun initViews(view: View) {}
}

class RequestedStudentsActivity : BaseActivity()
class StudentsFragment : BaseFragment() {
    override fun initViews(view: View) {}
}
