package app.videocontent

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.videostore.content.ContentBaseModel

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
}
