/*
 * Wraps a caught throwable with its Kind and logs both at error level when save() is called.
 * Factory.create offers a static way to build one.
 */
package instrument

import android.util.Log

/**
 * A report of one caught exception and of where it was caught.
 */
class CrashReport(val throwable: Throwable?, val kind: Kind) {

    /**
     * Where the exception was caught.
     */
    enum class Kind { FensaTix }

    /**
     * Writes the report, with the exception's stack trace, to the log.
     */
    fun save() {
        Log.e(TAG, "Crash report (${kind.name})", throwable)
    }

    /**
     * Builds the same object as the constructor.
     */
    object Factory {
        @JvmStatic
        fun create(t: Throwable?, kind: Kind): CrashReport = CrashReport(t, kind)
    }

    companion object {
        private const val TAG = "CrashReport"
    }
}
