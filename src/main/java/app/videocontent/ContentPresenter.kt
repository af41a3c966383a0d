package app.videocontent

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import rebus.permissionutils.PermissionEnum

interface ContentPresenter<V : MvpView> : MvpPresenter<V> {
    fun setSelectedState(selectedState: String?)

    fun sendContentView(courseId: Int, contentId: Int, contentType: Int)

    fun postCourseEvent(courseId: Int, contentId: Int, contentType: Int, folderId: Int)

    /**
     * Fetches the next page after the current offset; call resetPage first to start over.
     */
    fun fetchContent(folderId: Int, courseId: Int?, isFree: Int?)

    fun resetPage()

    fun removeDownload(contentId: String)

    /**
     * False once a page came back shorter than the page size.
     */
    fun hasMorePages(): Boolean

    /**
     * A non-null stateKey stores the item as a document instead of a video.
     */
    fun downloadContentOffline(model: ContentBaseModel, type: Int, stateKey: String? = null)

    /**
     * Status stored for this asset's download.
     */
    fun getDownloadStatus(assetId: String): Int

    fun isLoadingMore(): Boolean

    fun getSelectedState(): String?

    /** Logs a course event (such as a content view) with where it happened. */
    fun logEvent(eventId: Int, courseId: Int, purchased: Int, folderId: Int?, contentId: Int, contentType: Int, source: String?, extra: String?)

    /** Reports progress on a content item of the course last fetched. */
    fun updateProgress(contentId: Int, contentType: Int)

    /** True when the user may attempt the course's tests (students). */
    fun canAttemptTest(): Boolean

    /** True for a signed-in, non-guest user. */
    val isPaidUser: Boolean

    /** Where test access is checked. */
    fun getContentRepository(): DataManager

    /** The runtime permissions to ask for [permission]. */
    fun getPermissionTypes(permission: String): Array<PermissionEnum>
}
