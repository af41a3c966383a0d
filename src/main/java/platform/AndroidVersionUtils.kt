package platform

import android.os.Build

/**
 * Which storage-permission rules the running Android version follows.
 */
object AndroidVersionUtils {

    /** Android 11 (R) and later: scoped storage, so writing shared storage needs no write permission. */
    fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Android 13 (API 33) and later: media is granted per type (images, audio, video). */
    fun hasGranularMediaPermissions(): Boolean = Build.VERSION.SDK_INT >= 33
}
