/*
 * Turns the backend's time strings into display text. Each function parses with the single server
 * pattern, formats the parsed result with a DateFormatter pattern, and falls back to an empty
 * string when parsing yields null.
 */
package testlist.adapter

import android.content.Context
import helpers.DateFormatter

/** A test's start or end time (an ISO UTC time from the backend) as the test rows show it. */
object TimeFormatter {

    /**
     * Matches text such as 2020-01-02T15:04:05.000Z. The T and Z are quoted literals, so they are
     * matched as text rather than read as a zone.
     */
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** The time of day, such as "03:04 PM"; empty when the time is missing or unreadable. */
    @JvmStatic
    fun formatTime(time: String?, context: Context): String =
        DateFormatter.parseDate(time, SERVER_PATTERN)?.let { DateFormatter.format(it, DateFormatter.TIME_FORMAT) } ?: ""

    /** The date, such as "02 Jan 2020"; empty when the time is missing or unreadable. */
    @JvmStatic
    fun formatDate(time: String?, context: Context): String =
        DateFormatter.parseDate(time, SERVER_PATTERN)?.let { DateFormatter.format(it, DateFormatter.DATE_FORMAT) } ?: ""

    /** The date and time, such as "02 Jan 2020, 03:04 PM"; empty when missing or unreadable. */
    @JvmStatic
    fun formatDateTime(time: String?, context: Context): String =
        DateFormatter.parseDate(time, SERVER_PATTERN)
            ?.let { DateFormatter.format(it, DateFormatter.DATE_FORMAT + ", " + DateFormatter.TIME_FORMAT) } ?: ""
}
