/*
 * Thin wrappers that send exceptions to AppUtils and debug messages to Android's Log.
 */
package logging

import android.util.Log
import helpers.AppUtils

/** Logs this exception with its stack trace at error level. */
fun Throwable.logException() {
    AppUtils.logException(this)
}

/**
 * The app's debug log.
 */
object Logger {

    /** Logs [message] under [tag] at debug level. */
    @JvmStatic
    fun d(tag: String, message: String) {
        // JvmStatic lets Java callers write Logger.d(...) directly.
        Log.d(tag, message)
    }
}
