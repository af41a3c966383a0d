/*
 * Shows a non-cancelable progress dialog that, as soon as it is created, downloads a URL into a
 * file named by the caller. startDownload hands a progress listener to DownloadUtils: progress
 * updates the bar and the percent text, while success or failure reports to the DownloadListener
 * and then dismisses. The cancel button dismisses first, then cancels the running request by its
 * id, then calls onCancel. Instances come only from create, since the constructor is private.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import app.binding.DialogDownloadBinding
import download.DownloadProgressListener
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import com.thin.downloadmanager.DownloadRequest
import java.io.File
import helpers.DownloadUtils

class DownloadDialog private constructor(context: Context, private var fileName: String,
                     private var url: String, var listener: DownloadListener) : Dialog(context) {

    /**
     * Holds the request returned by DownloadUtils.download; it stays null if no target file was
     * obtained, and then cancelling skips the cancel call.
     */
    private var downloadManager: DownloadRequest? = null

    private lateinit var binding: DialogDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        (binding.progressBar.progressDrawable as LayerDrawable)
            .findDrawableByLayerId(android.R.id.progress).apply {
                // Tints only the progress layer of the bar's layer drawable and leaves the
                // background layer as it is.
                ImageUtils.tintDrawable(this, ContextCompat.getColor(context, R.color.progress_front))
            }
        binding.apply {
            cancelButton.setOnClickListener { handleCancelClick(it) }
            percentText.text = "0%"
        }
        startDownload()
    }

    private fun startDownload() {
        val downloadFile = DownloadUtils.getDownloadFile(context, fileName)
        // When getDownloadFile returns null, no download starts and no listener method runs until
        // cancel is pressed.
        downloadFile?.also {
            this.downloadManager = DownloadUtils.download(it, url, object : DownloadProgressListener {
                override fun onDownloadSuccess(downloadRequest: DownloadRequest) {
                    listener.onComplete(it)
                    dismiss()
                }

                override fun onProgress(downloadRequest: DownloadRequest, totalBytes: Long, downloadedBytes: Long, progress: Int) {
                    binding.apply {
                        progressBar.progress = progress
                        // The progress value is shown as a whole percent, so 42 becomes "42%".
                        percentText.text = "$progress%"
                    }
                }

                override fun onDownloadFailure(downloadRequest: DownloadRequest, errorCode: Int, errorMessage: String?) {
                    listener.onError(errorMessage, errorCode)
                    dismiss()
                }
            })
        }
    }

    private fun handleCancelClick(v: View) {
        dismiss()
        this.downloadManager?.let {
            DownloadUtils.downloadManager().cancel(it.downloadId)
        }
        listener.onCancel()
    }

    interface DownloadListener {
        fun onCancel()
        fun onError(errorMessage: String?, errorCode: Int)
        fun onComplete(downloadFile: File?)
    }

    companion object {
        fun create(context: Context, fileName: String, url: String, listener: DownloadListener) = DownloadDialog(context, fileName, url, listener)
    }
}
