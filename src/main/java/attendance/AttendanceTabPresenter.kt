package attendance

import co.valmera.app.data.model.attendance.AttendanceItem

/** Loads a class's attendance sheet (showAttendanceSheet) and saves the marks made on it. */
interface AttendanceTabPresenter<V : AttendanceView> : app.attendance.AttendanceView<V> {

    /**
     * Saves [marks] as the attendance of the sheet last loaded: marked the first time, changed
     * (merged over the saved sheet) once it was marked.
     */
    fun saveAttendance(marks: ArrayList<AttendanceItem>)
}
