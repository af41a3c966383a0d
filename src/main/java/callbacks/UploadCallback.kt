/*
 * Progress arrives as a Long whose unit the interface does not fix. Success passes the Attachment,
 * and failure passes the exception.
 */
package callbacks

import co.valmera.app.data.model.notices.history.Attachment

/** Told how a file upload goes: its progress, the uploaded file, or the failure. */
interface UploadCallback {
    fun onProgressChanged(progress: Long)

    fun onSuccess(attachment: Attachment)

    fun onFailure(exception: Exception)
}
