/*
 * Returns the download folder, or a file inside it. Both use the same external-then-internal
 * folder choice as DownloadUtils, and getFile delegates to DownloadUtils so the two always agree
 * on one location.
 */
package helpers

import android.content.Context
import android.os.Environment
import java.io.File

/** Where the app keeps the documents it downloads: the app's download folder. */
object FileStorage {

    /** The download folder, made when missing; null when it can't be made. */
    @JvmStatic
    fun getDownloadDir(context: Context): File? {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(context.filesDir, Environment.DIRECTORY_DOWNLOADS)
        // exists is checked first so that a folder already present is returned as is; mkdirs
        // returns false for a folder that already exists, which would otherwise become null.
        return if (folder.exists() || folder.mkdirs()) folder else null
    }

    /** The file [fileName] in the download folder (whether or not it exists yet). */
    @JvmStatic
    fun getFile(context: Context, fileName: String): File? = DownloadUtils.getDownloadFile(context, fileName)
}
