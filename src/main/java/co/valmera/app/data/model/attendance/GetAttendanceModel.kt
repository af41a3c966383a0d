/*
 * Parsed attendance answer: data wraps one sheet, and each field stays null when the answer leaves
 * it out.
 */
package co.valmera.app.data.model.attendance

/**
 * A class's attendance sheet (or the day's, without a class): the batch's students, each with the
 * mark saved for it (1 present, 0 absent or not marked yet); isMarked is 1 once it was saved.
 */
class GetAttendanceModel {
    var data: AttendanceSheet? = null

    class AttendanceSheet {
        var isMarked: Int? = null
        var attendance: ArrayList<AttendanceItem>? = null
    }
}
