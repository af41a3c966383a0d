package co.valmera.app.data.model.calendarview

/**
 * One day (yyyy-MM-dd) of the attendance day strip and whether it is the selected one.
 */
data class VerticalDayModelSelected(
    var date: String? = null,
    var isSelected: Boolean = false
)
