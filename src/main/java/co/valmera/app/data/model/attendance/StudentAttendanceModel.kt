package co.valmera.app.data.model.attendance

class StudentAttendanceModel {
    var data: AttendanceData? = null

    /** One page of a month's attendance. */
    class AttendanceData {
        var attendance: ArrayList<AttendanceItem>? = null
        var present: Int = 0
        var absent: Int = 0
    }
}
