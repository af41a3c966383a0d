package co.valmera.app.data.model.days

/**
 * A day of the week picked for a batch class.
 */
data class DayV2(
    var dayNumber: Int = 0,
    var dayText: String? = null
)
