/*
 * Declares how a StudentAttendanceView talks to its presenter: the view reads and sets the paging
 * flags and the month and student being shown, then asks for one batch's month of attendance page
 * by page.
 */
package attendance

import app.mvp.MvpPresenter
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.base.StudentBaseModel
import java.util.Calendar

/** Presenter contract of a student's month attendance: paging state, the month shown, and feedback. */
interface StudentAttendanceContract<V : StudentAttendanceView> : MvpPresenter<V> {
    fun hasMore(): Boolean
    fun isLoading(): Boolean
    fun setLoading(isLoading: Boolean)
    /**
     * May return null, while setCalendar accepts only a non-null value.
     */
    fun getCalendar(): Calendar?
    fun setCalendar(calendar: Calendar)
    fun setStudent(student: StudentBaseModel)
    fun submitFeedback(batchId: Int, attendance: StudentAttendance?)
    /**
     * loadMore tells a further page apart from a fresh fetch of the month.
     */
    fun fetchAttendanceForMonth(batchId: Int, loadMore: Boolean)
    fun formatDate(date: String): String
}
