/*
 * Stateless helpers the screens call for logging, feedback, intents, drawables, number and date
 * text, the clipboard and the attendance day strip. The feedback helpers skip null or empty text,
 * and the intent starters catch a missing handling app and only log it, so a link no app can open
 * does not crash the caller.
 */
package helpers

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import co.hodor.lcvsw.R
import com.google.android.material.snackbar.Snackbar

/**
 * Small app-wide helpers.
 */
object AppUtils {

    private const val TAG = "AppUtils"

    /**
     * Logs the exception with its stack trace at error level.
     */
    @JvmStatic
    fun logException(e: Throwable) {
        // Throwable.message can be null, so the exception's string form is logged instead; passing
        // the throwable adds its stack trace.
        Log.e(TAG, e.message ?: e.toString(), e)
    }

    /**
     * Shows a modal "please wait" dialog over [activity] and returns it; null when there is no
     * activity or it is finishing.
     */
    @JvmStatic
    fun showLoadingDialog(activity: Activity?): ProgressDialog? {
        // A finishing activity's window is going away, so no dialog is put over it and the caller
        // gets null to check.
        if (activity == null || activity.isFinishing) return null
        return ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait))
            // Back and outside taps cannot close it, so the caller owns the returned dialog and
            // must dismiss it.
            setCancelable(false)
            show()
        }
    }

    /**
     * Shows [text] as a snackbar on [view], or as a toast when there is no view to anchor it.
     */
    @JvmStatic
    fun showSnackbar(context: Context, view: View?, text: String?) {
        // Null or empty text shows nothing; past this check text is known to be non-null.
        if (text.isNullOrEmpty()) return
        if (view != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
        } else {
            // Without a view there is nothing to anchor a snackbar to, so a short toast carries
            // the same text.
            showToast(context, text)
        }
    }

    @JvmStatic
    fun showToast(context: Context, text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** The drawable of [resId] for [context]'s theme, null for 0. */
    @JvmStatic
    fun resolveDrawable(@DrawableRes resId: Int, context: Context): Drawable? =
        if (resId == 0) null else ContextCompat.getDrawable(context, resId)

    /** Opens [url] in the browser or another app that shows it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        // Needed when context is not an activity, since the platform starts activities from other
        // contexts only in a new task.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // No app can show the link: the error is logged and nothing opens.
            logException(e)
        }
    }

    /** [value], or 0 when it is null. */
    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    /** Whole numbers grouped as the device writes them, such as "1,000". */
    @JvmStatic
    fun numberFormat(): java.text.NumberFormat = java.text.NumberFormat.getIntegerInstance(java.util.Locale.getDefault())

    /** Today written in [pattern] in the device's time zone. */
    @JvmStatic
    fun getCurrentDate(pattern: String?): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date())

    /** A duration in milliseconds; throws when there is none, so callers fall back to another. */
    @JvmStatic
    fun durationToMillis(duration: Long?): Long =
        duration ?: throw IllegalArgumentException("no duration")

    /**
     * The days of a [count]-day window centred on [selected], leaving out days before
     * [batchStartDate]; a day is marked when its yyyy-MM-dd date is in [eventDates].
     */
    @JvmStatic
    fun getAttendanceDaysList(
        selected: java.util.Calendar, count: Int, eventDates: List<String>, batchStartDate: java.util.Date
    ): ArrayList<co.valmera.app.data.model.calendarview.VerticalDayModelSelected> {
        // Both formats use the device locale; zero-padded yyyy-MM-dd text sorts in date order,
        // which the string test below relies on.
        val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        val dayFormat = java.text.SimpleDateFormat("EEE", java.util.Locale.getDefault())
        val start = dateFormat.format(batchStartDate)
        // A copy, so stepping through days leaves the caller's calendar untouched.
        val day = selected.clone() as java.util.Calendar
        // Steps back half the window, rounding down: count 7 from 10 March starts on 7 March and
        // ends on 13 March; count 6 also starts on 7 March and ends on 12 March.
        day.add(java.util.Calendar.DAY_OF_MONTH, -(count / 2))
        val days = ArrayList<co.valmera.app.data.model.calendarview.VerticalDayModelSelected>()
        // A count of zero or less runs no steps and returns an empty list.
        repeat(count) {
            val date = dateFormat.format(day.time)
            // Days before the batch start are dropped, so the list can be shorter than count: with
            // the 7 to 13 March window and a start of 9 March, five days remain.
            if (date >= start) {
                days.add(
                    co.valmera.app.data.model.calendarview.VerticalDayModelSelected(
                        dayFormat.format(day.time), day.get(java.util.Calendar.DAY_OF_MONTH), date, eventDates.contains(date)
                    )
                )
            }
            // Calendar.add rolls over month and year ends, so a window across 31 December stays
            // continuous.
            day.add(java.util.Calendar.DAY_OF_MONTH, 1)
        }
        return days
    }

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Null text is copied as an empty string; the label only describes the clip.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * A null context yields null instead of a resource lookup.
     */
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int, context: Context?): Drawable? =
        context?.let { resolveDrawable(resId, it) }

    @JvmStatic
    fun getDrawableCompat(@DrawableRes resId: Int, context: Context?): Drawable? = getDrawable(resId, context)

    /** Opens the mail app to write to [email]. */
    @JvmStatic
    fun sendEmail(context: Context, email: String) {
        // ACTION_SENDTO with a mailto address leaves the choice to apps that send mail; unlike
        // openUrl, no new-task flag is added, so the new screen joins the caller's task.
        startIfHandled(context, android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:$email")))
    }

    /** Opens the dialer with [number]. */
    @JvmStatic
    fun callNumber(context: Context, number: String) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        startIfHandled(context, android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")))
    }

    /** Opens the messaging app to write to [number]. */
    @JvmStatic
    fun sendSms(context: Context, number: String) {
        startIfHandled(context, android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:$number")))
    }

    /**
     * Shared by the mail, dial and SMS starters: a missing handling app is logged rather than
     * thrown.
     */
    private fun startIfHandled(context: Context, intent: android.content.Intent) {
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            logException(e)
        }
    }
}
