package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.RenderersFactory
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.mvp.Resource
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import app.dialogs.ConfirmDialog2
import listeners.OverviewEmptyListener
import messagedialog.CommonMessageDialogListener

class OnlineOverviewFragment : Fragment() {

    class EmptyListener : OverviewEmptyListener

    class SelectionListener : ConfirmDialog2.ConfirmDialogListener {
        override fun onPositiveClick(position: Int) {}

        override fun onNegativeClick(position: Int) {}
    }

    /**
     * Bridges a Resource callback to the fragment, so the lambda-typed parameter can be passed as
     * a named class holding the fragment reference.
     */
    class ResourceCallbackAdapter(
        private val fragment: OnlineOverviewFragment
    ) : (Resource<Pair<Boolean, ContentBaseModel?>>) -> Unit {
        override fun invoke(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
            fragment.callbackFunction(resource)
        }
    }

    /**
     * Confirms an offline download of one content item; position doubles as the download content
     * id.
     */
    class DownloadDialogListener(private val dialog: CommonMessageDialog, private val set: OnlineOverviewFragment, private val position: Int, private val model: ContentBaseModel, private val factory: RenderersFactory, private val isAutoPlay: Boolean) : CommonMessageDialogListener {
        override fun onPositiveClick() {
            // The view model is given the content id before the download starts, using the same
            // string passed to startDownload below.
            set.viewModel.setDownloadContentId(position.toString())

            // The safe call makes a null download manager skip the download, but the dialog is
            // still dismissed.
            set.offlineDownloadManager?.startDownload(
                set.childFragmentManager,
                model.name,
                Uri.parse(model.url),
                ".m3u8",
                factory, isAutoPlay,
                model.host, position.toString(), model.courseId, model.type
            )
            dialog.dismiss()
        }

        override fun onNegativeClick() {
            dialog.dismiss()
        }
    }
}
