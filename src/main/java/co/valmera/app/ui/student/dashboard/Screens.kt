package co.valmera.app.ui.student.dashboard

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class StudentDashboardFragment : BaseFragment() {
    lateinit var presenter: student.batchtest.BatchTestPresenter<student.batchtest.StudentDashboardView>

    override fun initViews(view: View) {}
}
