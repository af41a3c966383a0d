package attendance

import co.valmera.app.data.model.attendance.AttendanceItem

/** The screen that marks a class's attendance: it shows the sheet and hears when it is saved. */
interface AttendanceView : app.attendance.MessageView {

    /** The batch's students with their marks; [marked] when the sheet was saved before. */
    fun showAttendance(students: ArrayList<AttendanceItem>, marked: Boolean)

    /** The marks were saved; [message] is the server's. */
    fun onAttendanceSaved(message: String?)
}
