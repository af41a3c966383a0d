package co.valmera.app.data.model.attendance

/**
 * One student's mark on an attendance sheet.
 */
data class AttendanceItem(
    var studentId: Int = 0,
    var name: String? = null,
    var status: Int = 0
)
