/*
 * Maps the answer's data key onto attendanceData, which holds the attendance lists and their
 * counts.
 */
package co.valmera.app.data.model.attendance

class StudentAttendanceModel {
    @com.google.gson.annotations.SerializedName("data")
    var attendanceData: AttendanceData? = null

    /** One page of a month's attendance. */
    class AttendanceData {
        var attendance: ArrayList<AttendanceItem>? = null
        /**
         * Present and absent default to 0 when the answer omits them.
         */
        var present: Int = 0
        var absent: Int = 0
        var studentAttendances: ArrayList<StudentAttendance>? = null
    }
}
