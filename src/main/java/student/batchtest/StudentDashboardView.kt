/*
 * Callbacks the presenter uses to deliver loaded batch tests or dashboard data to the screen.
 */
package student.batchtest

import app.mvp.MvpView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.student.dashboard.StudentDashboard

interface StudentDashboardView : MvpView {
    fun showBatchTests(batchTests: ArrayList<StudentBatchTest>)
    fun showDashboard(dashboard: StudentDashboard)
}
