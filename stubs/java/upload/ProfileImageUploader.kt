// Stand-in for the cloud file storage upload (S3) of a profile picture: the file is kept in the
// app's own files folder and reported back with a file URL, on a background thread like the
// real upload.
package upload

import callbacks.UploadCallback
import co.valmera.app.data.model.notices.history.Attachment
import java.io.File

class ProfileImageUploader(private val file: File, private val uploadToken: String?) {

    private var callback: UploadCallback? = null

    fun setCallback(callback: UploadCallback) {
        this.callback = callback
    }

    fun execute() {
        Thread {
            try {
                val stored = File(file.parentFile, "uploaded_" + file.name)
                file.copyTo(stored, overwrite = true)
                callback?.onProgressChanged(100)
                callback?.onSuccess(Attachment(url = stored.toURI().toString(), localPath = stored.path, fileName = stored.name))
            } catch (e: Exception) {
                callback?.onFailure(e)
            }
        }.start()
    }
}
