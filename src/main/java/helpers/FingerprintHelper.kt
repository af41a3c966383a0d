/*
 * Gets a device id from the fingerprint SDK. A Runner holds the Context and the caller's timeout,
 * and the id comes back wrapped in a Result whose value() is the string. The callback is called
 * synchronously, inside getFingerprint.
 */
package helpers

import android.content.Context
import app.execution.ExecutionMode
import com.fingerprintjs.android.fingerprint.FingerprinterFactory

/**
 * The device fingerprint that login and identity checks send as fingerprintId, read through the
 * fingerprint SDK. [getFingerprinter] takes the timeout (seconds) the caller may wait for it.
 */
class FingerprintHelper(private val context: Context) {

    fun getFingerprinter(timeoutSeconds: Int): Runner = Runner(context, timeoutSeconds)

    class Runner(private val context: Context, val timeoutSeconds: Int) {
        /** Hands the fingerprint of [mode] to [callback], on the calling thread. */
        fun getFingerprint(mode: ExecutionMode, callback: (Result) -> Unit) {
            // A new fingerprinter is created on every call, and the callback has finished running
            // before getFingerprint returns.
            callback(Result(FingerprinterFactory.create(context).getDeviceId()))
        }
    }

    class Result(private val fingerprint: String) {
        fun value(): String = fingerprint
    }
}
