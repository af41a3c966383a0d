package co.valmera.app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opening files saved on the device.
 */
object FileUtils {

    /** Opens [file] in an app that views its type; a toast says so when there is none. */
    @JvmStatic
    fun openFile(context: Context, file: File) {
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*"
        val uri = FileProvider.getUriForFile(context, context.getString(co.valmera.app.R.string.valmera_provider_authority), file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, file.name, Toast.LENGTH_SHORT).show()
        } catch (e: RuntimeException) {
            Toast.makeText(context, file.name, Toast.LENGTH_SHORT).show()
        }
    }

    private val IMAGE_FORMATS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")

    /** The extension of [url] with its dot, lower case, e.g. ".pdf"; "" when it has none. */
    @JvmStatic
    fun getFileFormat(url: String?): String {
        val name = url?.substringBefore('?')?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot).lowercase()
    }

    /** True for an image extension, with or without its dot. */
    @JvmStatic
    fun isImageFormat(format: String?): Boolean = format?.removePrefix(".")?.lowercase() in IMAGE_FORMATS

    /** True for the PDF extension, with or without its dot. */
    @JvmStatic
    fun isPdfFormat(format: String?): Boolean = format?.removePrefix(".").equals("pdf", ignoreCase = true)

    /** The icon of a file of [format]. */
    @JvmStatic
    fun getFileIcon(format: String?): Int = when {
        isPdfFormat(format) -> co.valmera.app.R.drawable.ic_file_pdf
        isImageFormat(format) -> co.valmera.app.R.drawable.ic_file_image
        else -> co.valmera.app.R.drawable.ic_file_other
    }

    /**
     * The path of the file [uriString] points at: a file URI's own path, or for a content URI its
     * display name under the app's cache folder (so its extension is known).
     */
    @JvmStatic
    fun getRealPath(context: Context, uriString: String): String {
        val uri = Uri.parse(uriString)
        if (uri.scheme == null || uri.scheme == "file") return uri.path ?: uriString
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(0)
        }
        if (name == null) {
            val extension = context.contentResolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            name = (uri.lastPathSegment ?: "file") + (extension?.let { ".$it" } ?: "")
        }
        return File(context.cacheDir, name!!).path
    }

    /** A file picked on the device, not uploaded yet, as an attachment. */
    @JvmStatic
    fun attachmentFromUri(uriString: String, context: Context): co.valmera.app.data.model.notices.history.Attachment {
        val path = getRealPath(context, uriString)
        return co.valmera.app.data.model.notices.history.Attachment(localPath = path, fileName = path.substringAfterLast('/'), pathUri = Uri.parse(uriString))
    }

    /** The device URIs of the attachments that were picked on the device. */
    @JvmStatic
    fun getUris(attachments: List<co.valmera.app.data.model.notices.history.Attachment>): List<Uri> = attachments.mapNotNull { it.pathUri }

    /** The file path a picked content or file uri stands for; null when it has none. */
    @JvmStatic
    fun getPathFromUri(context: Context, uriString: String): String? =
        runCatching { getRealPath(context, uriString) }.getOrNull()

    /** Whether [file] is a size the backend takes as a profile picture: 1 KB to 10 MB. */
    @JvmStatic
    fun isFileSizeValid(file: File): Boolean = file.length() in 1024L..10L * 1024 * 1024
}
