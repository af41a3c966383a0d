/*
 * A weekday pick with its class hours. The companion builds the week from AppConstants.WeekDay and
 * counts the picked days, both as @JvmStatic for Java callers.
 */
package co.valmera.app.data.model.days

/**
 * A day of the week with the class hours picked for it, and whether it is picked.
 */
data class Day(
    var dayNumber: Int = 0,
    var dayStartTime: String? = null,
    var dayEndTime: String? = null,
    var isSelected: Boolean = false
) {
    /**
     * getSelectedDaysCount treats a null list as 0. getDaysList makes one Day per WeekDay value
     * with both times null, so getDaysList(true) marks every day picked.
     */
    companion object {
        /** How many of the days are picked. */
        @JvmStatic
        fun getSelectedDaysCount(days: List<Day>?): Int = days?.count { it.isSelected } ?: 0

        /** The seven days of the week, Sunday first, each picked or not as [selected] says. */
        @JvmStatic
        fun getDaysList(selected: Boolean): ArrayList<Day> =
            co.valmera.app.utils.AppConstants.WeekDay.values().mapTo(ArrayList()) { Day(it.dayNumber, isSelected = selected) }
    }
}
