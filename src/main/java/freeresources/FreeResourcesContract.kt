/*
 * Presenter contract for a folder of free resources. It covers loading folder detail, adding or
 * deleting one attachment, and deleting the folder. It also has helpers for thumbnail URLs, file
 * names and extensions, per-name download counts and the screen name.
 */
package freeresources

import app.mvp.MvpPresenter
import co.valmera.app.data.model.notices.history.Attachment

interface FreeResourcesContract<V: FreeResourcesView> : MvpPresenter<V> {

    fun loadFolderDetail(folderId: Int)

    fun deleteAttachment(folderId: Int, attachment: Attachment?)

    fun addAttachment(folderId: Int, attachment: Attachment?)

    fun deleteFolder(folderId: Int)

    fun setFolderId(folderId: Int)

    fun getThumbnailUrl(fileUrl: String): String

    fun incrementDownloadCount(attachmentName: String)

    fun getFileExtension(attachment: String): String

    fun getFileName(attachment: String): String

    fun getDownloadCount(attachmentName: String): Int

    fun getScreenName(): String

}
