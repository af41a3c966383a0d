package co.valmera.app.data.model.days

/**
 * A day of the week picked for a batch class.
 */
data class DayV2(
    var dayNumber: Int = 0,
    var dayText: String = "",
    var timingList: ArrayList<Timing> = ArrayList()
) : java.io.Serializable {

    /** One start/end pair of the day's classes. */
    data class Timing(
        var dayStartTime: String? = null,
        var dayEndTime: String? = null,
        var isSelected: Boolean = false
    ) : java.io.Serializable
}
