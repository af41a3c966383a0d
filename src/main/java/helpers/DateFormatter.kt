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

    /** The UTC zone, in which the backend's times are written. */
    val utcZone: TimeZone
        get() = TimeZone.getTimeZone("UTC")

    /** The pattern of a date as the screens show it. */
    const val dateFormat = DATE_FORMAT

    /** The pattern of a time of day as the screens show it. */
    const val timeFormat = TIME_FORMAT

    /** [epochMillis] shown with [pattern] in the device's zone. */
    fun format(epochMillis: Long, pattern: String): String = format(Date(epochMillis), pattern)

    /**
     * [text] read with [pattern] in [zone], shown as [DATE_FORMAT] in the device's zone; the text
     * itself when it does not match.
     */
    fun formatDate(text: String, pattern: String, zone: TimeZone): String {
        val parser = SimpleDateFormat(pattern, Locale.ENGLISH)
        parser.timeZone = zone
        val date = try { parser.parse(text) } catch (e: ParseException) { null } ?: return text
        return format(date, DATE_FORMAT)
    }

    /**
     * [text] read with [pattern] (device zone) and written with [outPattern]; the text itself
     * when it does not match.
     */
    fun formatDate(text: String, pattern: String, outPattern: String): String {
        val date = try { SimpleDateFormat(pattern, Locale.getDefault()).parse(text) } catch (e: ParseException) { null }
            ?: return text
        return SimpleDateFormat(outPattern, Locale.getDefault()).format(date)
    }

    /** An epoch time in milliseconds shown as a date, such as "02 Jan 2020". */
    @JvmStatic
    fun format(epochMillis: Long): String = format(Date(epochMillis), DATE_FORMAT)

    /** An epoch time in milliseconds shown as a time of day, such as "03:04 PM". */
    @JvmStatic
    fun formatTime(epochMillis: Long): String = format(Date(epochMillis), TIME_FORMAT)

    /** An epoch time in milliseconds shown as date and time, such as "02 Jan 2020, 03:04 PM". */
    @JvmStatic
    fun formatDateTime(epochMillis: Long): String = format(Date(epochMillis), "$DATE_FORMAT, $TIME_FORMAT")

    /** The epoch time [text] shows when written as [formatDateTime] writes it; null when unreadable. */
    @JvmStatic
    fun parseDateTime(text: String?): Long? {
        val parser = SimpleDateFormat("$DATE_FORMAT, $TIME_FORMAT", Locale.getDefault())
        parser.timeZone = defaultTimeZone
        return try { parser.parse(text ?: return null)?.time } catch (e: ParseException) { null }
    }

    /** A date as the payment sheets show it, such as "02 Jan 2020". */
    const val DATE_FORMAT_DISPLAY = "dd MMM yyyy"

    /** [text] read with [inPattern] (UTC) and written with [outPattern]; empty when unreadable. */
    @JvmStatic
    fun getFormattedDate(text: String?, inPattern: String, outPattern: String): String =
        parseDate(text, inPattern)?.let { format(it, outPattern) } ?: ""

    /** A time of day such as "09:30" (24-hour), or null when it is null or does not match. */
    @JvmStatic
    fun parseTime(text: String?): Date? {
        text ?: return null
        val parser = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        parser.isLenient = false
        return try {
            parser.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** The day of the week of [text] read with [pattern], numbered as AppConstants.WeekDay (0 for Sunday); null when unreadable. */
    @JvmStatic
    fun getDayOfWeek(text: String?, pattern: String): Int? {
        val date = try { SimpleDateFormat(pattern, Locale.ENGLISH).parse(text ?: return null) } catch (e: ParseException) { null }
            ?: return null
        return toCalendar(date, defaultTimeZone).get(Calendar.DAY_OF_WEEK) - 1
    }

    /**
     * A date ("yyyy-MM-dd") and a time of day ("HH:mm:ss", "HH:mm" or "hh:mm a"), given in either
     * order, read as one device-zone time and written with [outPattern]; null when unreadable.
     */
    @JvmStatic
    fun convertDate(date: String?, time: String, outPattern: String): String? {
        date ?: return null
        for (text in listOf("$date $time", "$time $date")) {
            for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd hh:mm a")) {
                val position = java.text.ParsePosition(0)
                val parsed = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(text.trim(), position)
                if (parsed != null && position.index == text.trim().length) return format(parsed, outPattern)
            }
        }
        // Otherwise [time] is the pattern [date] is written in.
        return runCatching { parseDate(date, time) }.getOrNull()?.let { format(it, outPattern) }
    }

    /** Today as "yyyy-MM-dd" in the device's zone. */
    @JvmStatic
    fun getCurrentDate(): String = format(Date(), "yyyy-MM-dd")

    /** An epoch time in milliseconds as "yyyy-MM-dd" in the device's zone. */
    @JvmStatic
    fun formatTimestamp(epochMillis: Long): String = format(Date(epochMillis), "yyyy-MM-dd")
}
