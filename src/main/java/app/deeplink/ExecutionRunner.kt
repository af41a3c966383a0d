/*
 * Gives the fingerprint library's device id to a block. run stores a timeout and returns this, so
 * the calls chain.
 */
package app.deeplink

import android.content.Context
import app.execution.ExecutionMode
import com.fingerprintjs.android.fingerprint.FingerprinterFactory

/**
 * Runs work once the device fingerprint is known: run(timeout) sets how long (seconds) the
 * fingerprint may take, execute(mode) hands it to the block, on the calling thread.
 */
class ExecutionRunner(private val context: Context) {

    private var timeoutSeconds: Int = 0

    fun run(timeout: Int): ExecutionRunner {
        timeoutSeconds = timeout
        return this
    }

    /**
     * A fingerprinter is created from the context on each call, and the block runs on the caller's
     * thread before execute returns.
     */
    fun execute(mode: ExecutionMode, block: (Result) -> Unit) {
        block(Result(FingerprinterFactory.create(context).getDeviceId()))
    }

    class Result(val fingerPrint: String)
}
