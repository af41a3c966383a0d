/*
 * Shows a course's content items in a RecyclerView and sends each tap to a LiveCardListener whose
 * members all default to doing nothing. One tap therefore fires several listener calls, and each
 * screen answers only the ones it overrides. The item list is the caller's MutableList, changed in
 * place by setContentList, updateItems and clear. startDownload fetches a document on a background
 * thread and posts the outcome through a main-thread Handler to an OfflineDownloadCallback and the
 * given listener. markDownloaded then redraws the row. Download buttons appear only once an
 * OfflineDownloadManager is set.
 */
package app.videocontent

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.offline.manager.OfflineDownloadManager
import co.valmera.app.utils.AppConstants
import java.io.File
import java.net.URL

/**
 * A course's content items (videos, documents, tests, folders): name and kind, a lock for items
 * that need the course bought, and a download button for videos and documents where downloads are
 * possible. A tap on a row goes to the listener by the item's kind; each screen implements the
 * members it reacts to.
 */
class ContentListAdapter(
    private val itemList: MutableList<ContentBaseModel>,
    private val listener: LiveCardListener,
    private val isAnalyticsRequired: Boolean = false,
    private val isContent: Boolean = false,
    private val courseId: Int = -1,
    private val canAttemptTest: Boolean = false
) : RecyclerView.Adapter<ContentListAdapter.ViewHolder>() {

    /**
     * What a content list reports. Every member does nothing unless the screen overrides it.
     */
    interface LiveCardListener {
        /**
         * Default bodies make every member optional. A video tap, for example, calls onItemClick,
         * then onContentClicked, then onVideoClick.
         */
        fun onContentClicked(contentBaseModel: ContentBaseModel) {}
        fun onContentOpened(contentBaseModel: ContentBaseModel) {}
        fun onContentViewed(contentBaseModel: ContentBaseModel) {}
        fun onVideoContentSelected(contentBaseModel: ContentBaseModel) {}
        fun onDocumentOpened(contentBaseModel: ContentBaseModel) {}
        fun onContentLongPressed(contentBaseModel: ContentBaseModel) {}
        /**
         * The download button in this adapter passes false for isCancelRequest.
         */
        fun onDownloadRequested(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {}
        fun onDownloadWithPermission(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {}
        fun startDownload(contentBaseModel: ContentBaseModel, isCancelRequest: Boolean) {}
        fun onOfflineDownloadRequested(activity: Context, content: ContentBaseModel) {}
        /**
         * startDownload calls this on the main thread with 100 and the saved file's absolute path
         * once the copy has finished.
         */
        fun onContentStatusChanged(contentBaseModel: ContentBaseModel, downloadPercentage: Int, downloadFilePathUrl: String?) {}
        fun onPdfOpen(contentBaseModel: ContentBaseModel) {}
        fun onVideoClick(contentBaseModel: ContentBaseModel) {}
        fun playVideo(contentBaseModel: ContentBaseModel) {}
        fun onItemClick(contentBaseModel: ContentBaseModel, isFree: Boolean) {}
        fun onItemSelected(contentBaseModel: ContentBaseModel, isFree: Boolean) {}
        fun onTestClick(contentBaseModel: ContentBaseModel, isFree: Boolean) {}
        fun onItemInfo(contentBaseModel: ContentBaseModel) {}
        fun onItemDownload(contentBaseModel: ContentBaseModel) {}
        fun onItemProgress(contentBaseModel: ContentBaseModel, position: Int, status: String) {}
        fun onItemShare(context: Context, contentBaseModel: ContentBaseModel) {}
        fun onContentOpen(item: ContentBaseModel) {}
        fun onRecordingsSelected(contentBaseModel: ContentBaseModel) {}
        fun onQuizSelected(contentBaseModel: ContentBaseModel) {}
        fun onItemStatusChanged(content: ContentBaseModel, status: Int, error: String?) {}
        fun onItemShared(context: Context, contentBaseModel: ContentBaseModel) {}
        fun onItemSelected(contentBaseModel: ContentBaseModel) {}
        fun onOptionsClicked(contentBaseModel: ContentBaseModel) {}
        fun openPdfViewer(contentBaseModel: ContentBaseModel) {}
        fun onTestItemClicked(contentBaseModel: ContentBaseModel, fromOption: Boolean) {}
        fun showDeleteConfirmation(contentBaseModel: ContentBaseModel, fromOption: Boolean) {}
    }

    /**
     * Null until setOfflineManager receives one. Only whether it is present is read, to decide
     * whether download buttons show.
     */
    private var offlineManager: OfflineDownloadManager? = null
    /**
     * Set by startDownload from indexOf. It is -1 (NO_POSITION) at first, and -1 again when the
     * content is not in the list.
     */
    private var downloadPosition: Int = RecyclerView.NO_POSITION
    /**
     * Carries download outcomes from the worker thread back to the main thread, where views and
     * listeners may be touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Looks up the four views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_content_name)
        val kind: TextView = view.findViewById(R.id.tv_content_kind)
        val lock: ImageView = view.findViewById(R.id.iv_content_lock)
        val download: ImageView = view.findViewById(R.id.iv_content_download)
    }

    /** Adds a fetched page after the items already shown. */
    fun setContentList(list: List<ContentBaseModel>) {
        // Appends without clearing, so passing the same page twice shows its items twice.
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows [list] instead of the items shown so far. */
    fun updateItems(list: List<ContentBaseModel>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        itemList.clear()
        notifyDataSetChanged()
    }

    fun setOfflineManager(manager: OfflineDownloadManager?) {
        // Every row is redrawn because the manager's presence decides whether each row shows a
        // download button.
        offlineManager = manager
        notifyDataSetChanged()
    }

    /** Position of the item whose document download ran last. */
    fun currentPosition(): Int = downloadPosition

    /**
     * Downloads the document [content] into the app's files and reports the result through an
     * [OfflineDownloadCallback] (which opens the file); [callbackListener] hears the status change.
     */
    fun startDownload(context: Context, content: ContentBaseModel, callbackListener: LiveCardListener) {
        // Recorded before anything can fail, so currentPosition reflects this attempt even when
        // the download fails.
        downloadPosition = itemList.indexOf(content)
        // The callback is built before the url check so that the missing-url case reports through
        // it too. A null url gives the Attachment an empty url.
        val callback = OfflineDownloadCallback(context, content, this, Attachment(url = content.url ?: ""))
        val url = content.url
        if (url.isNullOrEmpty()) {
            callback.onDownloadError("no url")
            return
        }
        // The name is the content id plus everything after the url's last '/', query included. For
        // example, id 42 and .../docs/notes.pdf give content_42_notes.pdf, and a url ending in '/'
        // gives content_42_file.
        val target = File(context.filesDir, "content_${content.id}_" + (url.substringAfterLast('/').ifEmpty { "file" }))
        // A plain thread does the blocking network and file work off the main thread. It is not
        // stopped when the adapter or screen goes away.
        Thread {
            try {
                // use closes both streams even when the copy throws. An existing file with the
                // same name is overwritten.
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                mainHandler.post {
                    // The listener hears the finished status before the callback gets the file.
                    callbackListener.onContentStatusChanged(content, 100, target.absolutePath)
                    callback.onDownloadComplete(target.absolutePath)
                }
            } catch (e: Exception) {
                // Any failure, such as a malformed url, a network error or a write error, reaches
                // showDownloadFailure with the exception's message, or a blank one when there is
                // none.
                mainHandler.post { callback.showDownloadFailure(e.message ?: "") }
            }
        }.start()
    }

    /** Marks the item at [position] as downloaded to [path] and redraws it. */
    fun markDownloaded(model: ContentBaseModel, position: Int, path: String) {
        // An existing url is kept. The local path is stored only when url is null.
        model.url = model.url ?: path
        // An out-of-range position, such as -1 from currentPosition for content not in the list,
        // redraws every row instead.
        if (position in itemList.indices) notifyItemChanged(position) else notifyDataSetChanged()
    }

    /**
     * Every row uses the single item_content layout, and viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_content, parent, false))

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        val context = holder.itemView.context
        holder.name.text = item.name
        // A type matching none of the four shows a blank kind label.
        holder.kind.text = when (item.type) {
            AppConstants.ContentType.VIDEO.value -> context.getString(R.string.content_kind_video)
            AppConstants.ContentType.DOCUMENT.value -> context.getString(R.string.content_kind_document)
            AppConstants.ContentType.TEST.value -> context.getString(R.string.content_kind_test)
            AppConstants.ContentType.FOLDER.value -> context.getString(R.string.content_kind_folder)
            else -> ""
        }
        // Only the exact YesNo.YES value shows the lock. The tap handler treats every other value
        // as free.
        holder.lock.visibility = if (item.locked == AppConstants.YesNo.YES.value) View.VISIBLE else View.GONE
        // Tests and folders never get a download button. Videos and documents get one only once an
        // offline manager is set.
        val downloadable = offlineManager != null &&
            (item.type == AppConstants.ContentType.VIDEO.value || item.type == AppConstants.ContentType.DOCUMENT.value)
        holder.download.visibility = if (downloadable) View.VISIBLE else View.GONE
        holder.download.setOnClickListener {
            // Documents go to onOfflineDownloadRequested with the row's context, and the other
            // downloadable kind, video, goes to onDownloadRequested. Both then also fire
            // onItemDownload.
            if (item.type == AppConstants.ContentType.DOCUMENT.value) listener.onOfflineDownloadRequested(context, item)
            else listener.onDownloadRequested(item, false)
            listener.onItemDownload(item)
        }
        holder.itemView.setOnClickListener {
            // free is the opposite of the lock shown on the row, so an unlocked item reports true.
            val free = item.locked != AppConstants.YesNo.YES.value
            // Fires for every tap first, even for an unknown type, which then gets no further
            // call.
            listener.onItemClick(item, free)
            when (item.type) {
                AppConstants.ContentType.VIDEO.value -> {
                    listener.onContentClicked(item)
                    listener.onVideoClick(item)
                }
                AppConstants.ContentType.DOCUMENT.value -> {
                    listener.onDocumentOpened(item)
                    listener.onPdfOpen(item)
                    listener.openPdfViewer(item)
                }
                AppConstants.ContentType.TEST.value -> {
                    // A test tap fires onDownloadWithPermission, with isCancelRequest false,
                    // before the two test callbacks.
                    listener.onDownloadWithPermission(item, false)
                    listener.onTestClick(item, free)
                    listener.onTestItemClicked(item, false)
                }
                AppConstants.ContentType.FOLDER.value -> {
                    listener.onContentOpened(item)
                    listener.onContentOpen(item)
                }
            }
        }
        // The options (a live class's details and delete) are offered only where the screen says
        // so: the live list passes whether the user is a tutor as isContent.
        if (isContent) holder.itemView.setOnLongClickListener {
            listener.onContentLongPressed(item)
            listener.onOptionsClicked(item)
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }
}
