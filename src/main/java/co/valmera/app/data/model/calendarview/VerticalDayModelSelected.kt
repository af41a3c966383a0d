package co.valmera.app.data.model.calendarview

/**
 * One day of the attendance day strip: its short day name ("Mon"), day of month, date
 * (yyyy-MM-dd) and whether it is the selected one (or has events, in the strip).
 */
data class VerticalDayModelSelected(
    var day: String? = null,
    var dayOfMonth: Int = 0,
    var date: String? = null,
    var isSelected: Boolean = false
)
