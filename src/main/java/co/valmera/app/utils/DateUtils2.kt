/*
 * Static date, time and text helpers for server values. Each parse runs inside runCatching, so an
 * unreadable value falls back to the text, null or the current time instead of throwing. Each call
 * builds its own SimpleDateFormat rather than sharing one. Parsing uses fixed locales so digits
 * are read the same on every device, while formatDate's output follows the device locale.
 */
package co.valmera.app.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the screens.
 */
object DateUtils2 {

    /** [date] written in [pattern] (SimpleDateFormat) in the device's time zone. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * A server date ("yyyy-MM-dd", optionally followed by a time) as "dd MMM yyyy"; "" for a
     * null date, and the text itself when it is not such a date.
     */
    @JvmStatic
    fun formatDate(date: String?): String {
        date ?: return ""
        // Only the first ten characters are parsed, so a trailing time part is ignored.
        val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10)) }.getOrNull()
        return if (parsed == null) date else formatDate(parsed, "dd MMM yyyy")
    }

    /** A server time of day ("HH:mm") as "hh:mm a"; "" for a null time, the text itself when unreadable. */
    @JvmStatic
    fun formatTime(time: String?): String {
        time ?: return ""
        val parsed = runCatching { SimpleDateFormat("HH:mm", Locale.US).parse(time) }.getOrNull()
        // Output uses Locale.US, so "14:30" gives "02:30 PM" on any device.
        return if (parsed == null) time else SimpleDateFormat("hh:mm a", Locale.US).format(parsed)
    }

    /** The server time of day ("HH:mm") [hours] later, wrapping past midnight; null for a null or unreadable time. */
    @JvmStatic
    fun incrementTime(time: String?, hours: Int): String? {
        val parsed = time?.let { runCatching { SimpleDateFormat("HH:mm", Locale.US).parse(it) }.getOrNull() } ?: return null
        // The hours are added to a full date and only the clock part is written back, so "23:00"
        // plus 2 gives "01:00"; a negative count moves back the same way.
        val calendar = java.util.Calendar.getInstance().apply { this.time = parsed; add(java.util.Calendar.HOUR_OF_DAY, hours) }
        return SimpleDateFormat("HH:mm", Locale.US).format(calendar.time)
    }

    /** The ids joined with commas for a filter query ("1,2,3"); null for a null or empty set. */
    @JvmStatic
    fun joinIds(ids: Collection<Int>?): String? =
        if (ids.isNullOrEmpty()) null else ids.joinToString(",")

    /** [text] with [insert] put in at [index] (clamped to the text). */
    @JvmStatic
    fun insertString(text: String, insert: String, index: Int): String {
        // Clamping keeps both substrings in range: on "abc", index 10 appends and -1 prepends.
        val at = index.coerceIn(0, text.length)
        return text.substring(0, at) + insert + text.substring(at)
    }

    /** The id of a YouTube video from its watch, short or embed link; the text itself otherwise. */
    @JvmStatic
    fun extractYoutubeId(url: String?): String? {
        url ?: return null
        // The id runs until the first character that is not a letter, digit, _ or -, so a
        // following &t= parameter is left out. Text with no match comes back whole.
        val match = Regex("(?:v=|youtu\\.be/|embed/)([A-Za-z0-9_-]{6,})").find(url)
        return match?.groupValues?.get(1) ?: url
    }

    /** Same as [extractYoutubeId]. */
    @JvmStatic
    fun getVideoId(url: String?): String? = extractYoutubeId(url)

    /**
     * [millis] as "minutes:seconds" (no padding), e.g. 90000 gives "1:30"; [mode] is kept for the
     * callers and unused.
     */
    @JvmStatic
    fun getMillisToMinuteSeconds(millis: Long, mode: Int): String {
        // Integer division drops leftover milliseconds, and seconds are not padded: 65000 gives
        // "1:5".
        val totalSeconds = millis / 1000
        return "${totalSeconds / 60}:${totalSeconds % 60}"
    }

    /** [text] read as a UTC time with [pattern]; now when it does not match. */
    @JvmStatic
    fun stringToDate(text: String?, pattern: String): Date {
        val parser = SimpleDateFormat(pattern, Locale.ENGLISH)
        // UTC keeps a server timestamp from shifting with the device's time zone; a null text
        // fails to parse and so also yields the current time.
        parser.timeZone = java.util.TimeZone.getTimeZone("UTC")
        return runCatching { parser.parse(text ?: "") }.getOrNull() ?: Date()
    }

    /** [amount] with tax added: [taxType] 1 adds [taxValue] percent; any other type adds none. */
    @JvmStatic
    fun getAmountWithTax(amount: Double?, taxType: Int?, taxValue: Double?): Double {
        val base = amount ?: 0.0
        // Only type 1 adds a percentage: 1000 at 18 gives 1180.0. A null amount counts as 0, and a
        // null rate adds nothing.
        return if (taxType == 1 && taxValue != null) base + base * taxValue / 100.0 else base
    }

    /** "n batches selected" for a filter sheet. */
    @JvmStatic
    fun getSelectedBatchesText(context: android.content.Context, count: Int): String =
        context.resources.getQuantityString(co.hodor.lcvsw.R.plurals.profile2_batches_selected, count, count)

    /** "n courses selected" for a filter sheet. */
    @JvmStatic
    fun getSelectedCoursesText(context: android.content.Context, count: Int): String =
        context.resources.getQuantityString(co.hodor.lcvsw.R.plurals.profile2_courses_selected, count, count)

    /**
     * Gives the same text as getSelectedBatchesText under another name.
     */
    @JvmStatic
    fun getBatchesCountText(context: android.content.Context, count: Int): String = getSelectedBatchesText(context, count)

    /**
     * Gives the same text as getSelectedCoursesText under another name.
     */
    @JvmStatic
    fun getCoursesCountText(context: android.content.Context, count: Int): String = getSelectedCoursesText(context, count)
}
