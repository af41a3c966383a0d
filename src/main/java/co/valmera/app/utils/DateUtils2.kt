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
        val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10)) }.getOrNull()
        return if (parsed == null) date else formatDate(parsed, "dd MMM yyyy")
    }

    /** The ids joined with commas for a filter query ("1,2,3"); null for a null or empty set. */
    @JvmStatic
    fun joinIds(ids: Collection<Int>?): String? =
        if (ids.isNullOrEmpty()) null else ids.joinToString(",")
}
