package helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parsing and writing the dates the backend sends and the screens show. The backend's times are
 * UTC; shown times are in the device's zone.
 */
object DateFormatter {

    /** A date as the screens show it, such as "02 Jan 2020". */
    const val DATE_FORMAT = "dd MMM yyyy"

    /** A time of day as the screens show it, such as "03:04 PM". */
    const val TIME_FORMAT = "hh:mm a"

    /** The zone shown times are in: the device's. */
    val defaultTimeZone: TimeZone
        get() = TimeZone.getDefault()

    /**
     * [text] read with [pattern] as a UTC time, or null when it is null or does not match.
     */
    fun parseDate(text: String?, pattern: String): Date? {
        text ?: return null
        val parser = SimpleDateFormat(pattern, Locale.ENGLISH)
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            parser.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** A calendar in [timeZone] set to [date]; to now when [date] is null. */
    fun toCalendar(date: Date?, timeZone: TimeZone): Calendar {
        val calendar = Calendar.getInstance(timeZone)
        if (date != null) {
            calendar.time = date
        }
        return calendar
    }

    /** [date] written in [pattern] in the device's zone. */
    fun format(date: Date, pattern: String): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.timeZone = defaultTimeZone
        return formatter.format(date)
    }
}
