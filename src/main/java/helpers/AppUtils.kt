package helpers

import android.util.Log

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
        Log.e(TAG, e.message ?: e.toString(), e)
    }
}
