package app.fensatix

import android.os.Handler
import android.os.Looper
import config.SdkConfig
import instrument.CrashReport
import instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects that threw an exception while shielded and, when crash reporting
 * is enabled, analyzes and saves a report of the exception.
 */

object FensaTix {
    /**
     * Weak keys mean an entry does not keep its object alive. Membership uses the object's equals
     * and hashCode.
     */
    @JvmField
    val handledObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Defaults to false. Until enable() is called, handleCrash neither records nor reports
     * anything.
     */
    @JvmField
    var enabled = false

    /**
     * Enables shield to handle exceptions.
     */
    @JvmStatic
    fun enable() {
        enabled = true
    }

    /**
     * Rethrowing on the main thread is always off.
     */
    @JvmStatic
    fun shouldRethrow(): Boolean {
        return false
    }

    /**
     * Indicates whether the given object has already generated an exception in the shield.
     *
     * @param o the object to check
     * @return true if this object has generated an exception
     */
    @JvmStatic
    fun isHandled(o: Any): Boolean = handledObjects.contains(o)

    /**
     * Records the object that generated the exception and, when crash reporting is enabled,
     * analyzes the exception and saves a report of it.
     *
     * @param t the exception thrown by the object
     * @param o the object that threw the exception
     */
    @JvmStatic
    fun handleCrash(t: Throwable?, o: Any) {
        if (!enabled) return
        // The object is recorded even when crash reporting is disabled, so isHandled still reports
        // it.
        handledObjects.add(o)

        if (SdkConfig.isCrashReportingEnabled()) {
            ExceptionAnalyzer.analyze(t)
            CrashReport.Factory.create(t, CrashReport.Kind.FensaTix).save()
        }

        // shouldRethrow returns false, so nothing is posted here.
        rethrowOnMainThread(t)
    }

    @JvmStatic
    fun rethrowOnMainThread(throwable: Throwable?) {
        if (shouldRethrow()) {
            Handler(Looper.getMainLooper()).post {
                // The error is wrapped and posted, so it is thrown later on the main thread rather
                // than in the caller.
                throw RuntimeException(throwable)
            }
        }
    }

}
