package integrity

import android.util.Log
import co.valmera.app.data.DataManager

/**
 * Stand-in for Google Play services' device-integrity check (SafetyNet Attestation / Play
 * Integrity), which needs Play services on a device. The check is asked for with the config the
 * safety-net card gives; here no attestation can be had, so the device is reported as not
 * verified and nothing is sent.
 */
object SafetyNetHelper {
    /** Whether the last check passed; always false without Play services. */
    @JvmStatic
    var lastVerdict: Boolean = false
        private set

    @JvmStatic
    fun verifyDeviceIntegrity(dataManager: DataManager, apiKey: String, nonce: String, isPlayIntegrityOn: Boolean, projectId: String) {
        lastVerdict = false
        Log.d("SafetyNetHelper", "integrity check asked (playIntegrity=$isPlayIntegrityOn, project=$projectId): not available")
    }
}
