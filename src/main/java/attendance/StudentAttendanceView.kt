/*
 * Callbacks the attendance presenter uses to hand month data to the screen and to request a
 * reload.
 */
package attendance

import co.valmera.app.data.model.attendance.StudentAttendanceModel
import app.mvp.MvpView

interface StudentAttendanceView : MvpView {
    fun showAttendance(attendanceData: StudentAttendanceModel.AttendanceData?, refresh: Boolean)
    fun refreshAttendance()
}
