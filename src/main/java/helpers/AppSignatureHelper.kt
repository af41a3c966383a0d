/*
 * Computes one short hash per signing certificate of the running package. getAppSignatures reads
 * the certificates from the package manager and hands each, as the string Signature.toCharsString
 * gives, together with the package name to hash, which digests the pair and truncates the result.
 */
package helpers

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The app's hash for SMS retrieval: the first 11 characters of the base64 SHA-256 of
 * "<package> <signature>", one per signing certificate. An OTP SMS that ends with it is handed to
 * the app without the SMS permission.
 */
class AppSignatureHelper(private val context: Context) {

    fun getAppSignatures(): List<String> {
        return try {
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            val signatures = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: return emptyList()
            // One hash per certificate, in the order the package manager lists them.
            signatures.mapNotNull { hash(packageName, it.toCharsString()) }
        } catch (e: PackageManager.NameNotFoundException) {
            // getPackageInfo declares this exception; when it happens the caller gets an empty
            // list rather than an error.
            AppUtils.logException(e)
            emptyList()
        }
    }

    private fun hash(packageName: String, signature: String): String? {
        // A new digest per call, so calls share no state.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        // Nine of the 32 digest bytes are kept: 72 bits, which base64 writes as exactly 12
        // characters without padding.
        val bytes = digest.digest().copyOfRange(0, 9)
        // The first 11 of those 12 characters form the hash.
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
