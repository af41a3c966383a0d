/*
 * Operations a content screen offers: progress and retry display, loading and download switches,
 * per-id favorite, selection and progress updates, and opening a content item at a list position.
 */
package app.videocontent

import co.valmera.app.data.model.videostore.content.ContentBaseModel

interface ContentScreenView {
    fun showRetry()

    fun hideContentProgress()

    fun onContentLoaded()

    fun isLoading(): Boolean

    fun getSeekTime(): Long?

    fun isAllowDownload(): Boolean

    fun isDownloadEnabled(): Boolean

    fun setCourseFavorite(id: String, favorite: Boolean)

    fun setContentSelected(id: String, selected: Boolean)

    fun updateProgress(limit: Int, progress: Long, completed: Int, id: String)

    fun openContent(position: Int, model: ContentBaseModel, contentType: Long, playUrl: String)
}
