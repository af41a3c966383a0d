package co.valmera.app.ui.common.videostore.batchdetail.overview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.RenderersFactory
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import app.mvp.Resource
import co.valmera.app.ui.common.utils.dialogs.CommonMessageDialog
import app.dialogs.ConfirmDialog2
import listeners.OverviewEmptyListener
import listeners.CommonMessageDialogListener
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity

class OnlineOverviewFragment : BaseFragment() {

    /** Keeps the id of the content whose download was confirmed last. */
    class OverviewViewModel : ViewModel() {
        var downloadContentId: String? = null
            private set

        fun setDownloadContentId(id: String) {
            downloadContentId = id
        }
    }

    val viewModel: OverviewViewModel by lazy { ViewModelProvider(this)[OverviewViewModel::class.java] }

    val offlineDownloadManager: OfflineDownloadManager?
        get() = context?.let { OfflineDownloadManager.getInstance(it) }

    override fun initViews(view: View?) {}

    /** Opens the test or solution link of the content once access is granted. */
    fun callbackFunction(resource: Resource<Pair<Boolean, ContentBaseModel?>>) {
        if (resource.status == ResourceStatus.SUCCESS) {
            val model = resource.data?.second ?: return
            startActivity(
                Intent(context, CMSWebviewActivity::class.java)
                    .putExtra("PARAM_CMS_URL", model.solutionUrl ?: model.testUrl)
            )
        }
    }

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
        override fun onRightOptionClicked() {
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

        override fun onLeftOptionClicked() {
            dialog.dismiss()
        }
    }
}
