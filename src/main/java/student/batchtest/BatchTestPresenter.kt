/*
 * Contract for loading a student's dashboard and batch tests, and formatting test timestamps.
 */
package student.batchtest

import app.mvp.MvpPresenter

interface BatchTestPresenter<V : StudentDashboardView> : MvpPresenter<V> {
    fun fetchDashboard()
    fun fetchBatchTests(batchCode: String?)
    fun formatDateTime(dateTime: String?): String
}
