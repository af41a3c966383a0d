/*
 * Declares the student count callbacks the class events presenter uses, plus an attendance summary
 * display.
 */
package app.welmevan

import app.mvp.MvpView

interface ClassEventsView : MvpView {
    fun showStudentCounts(studentCount: Int?, studentInBatch: Int?, isError: Boolean?)
    fun showStudentCountsAndReset(reset: Boolean, studentCount: Int?, studentInBatch: Int?)
    fun showAttendanceSummary(present:Int,absent:Int)
}
