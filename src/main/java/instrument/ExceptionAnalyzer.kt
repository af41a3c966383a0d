/*
 * Logs, at warning level, the innermost cause reached by following cause links.
 */
package instrument

import android.util.Log

/**
 * Looks at a caught exception before it is reported.
 */
object ExceptionAnalyzer {
    private const val TAG = "ExceptionAnalyzer"

    /**
     * Follows the cause chain to the root cause and logs it with the exception; null is ignored.
     */
    @JvmStatic
    fun analyze(t: Throwable?) {
        if (t == null) return
        var root: Throwable = t
        // The depth cap stops at a cause chain that loops back on itself.
        var depth = 0
        // Example: if a wraps b and b wraps c, root becomes c after two steps. depth counts only
        // the steps taken, at most 100.
        while (root.cause != null && depth++ < 100) {
            root = root.cause!!
        }
        Log.w(TAG, "Root cause: $root", t)
    }
}
