/*
 * Handles the end of a document download for a content item. On failure it shows a toast and opens
 * the document from its attachment URL in PdfViewerActivity. On success it shows a toast, updates
 * the model's status and asks the adapter to mark the item at its current position as downloaded
 * with the file path. It then opens the file in PdfViewerActivity when
 * isAllowOutSideAppPdfDownload is true, and through FileUtils otherwise.
 */
package app.videocontent

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.download.DownloadCallback
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.utils.FileUtils
import co.hodor.lcvsw.R
import di.payment.ViewUtils
import java.io.File

class OfflineDownloadCallback(
    private val context: Context,
    private val model: ContentBaseModel,
    private val adapter: ContentListAdapter,
    private val attachment: Attachment
) : DownloadCallback {

    override fun showDownloadFailure(errorMessage: String) {
        Toast.makeText(
            context, context.getString(R.string.downloading_failed_try_again),
            Toast.LENGTH_SHORT
        ).show()
        val intent = Intent(context, PdfViewerActivity::class.java)
        intent.putExtra("PARAM_DOC_URL", attachment.url)
        context.startActivity(intent)
    }

    /**
     * Errors take the same path as showDownloadFailure. The errorMessage is not shown, since the
     * toast uses a fixed string.
     */
    override fun onDownloadError(errorMessage: String) {
        showDownloadFailure(errorMessage)
    }

    override fun onDownloadComplete(downloadFilePath: String) {
        Toast.makeText(
            context,
            context.getString(R.string.file_successfully_downloaded_msg),
            Toast.LENGTH_SHORT
        ).show()
        model.status = 3
        // The position is read from the adapter when the download completes, not when it started.
        adapter.markDownloaded(model, adapter.currentPosition(), downloadFilePath)
        if (ViewUtils.isTrue(model.isAllowOutSideAppPdfDownload)) {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra("PARAM_DOC_NAME", model.name)
            intent.putExtra("PARAM_DOC_DESCRIPTION", model.description)
            intent.putExtra("PARAM_DOC_FILE", downloadFilePath)
            context.startActivity(intent)
        } else {
            FileUtils.openFile(context, File(downloadFilePath))
        }
    }
}
