/*
 * Adds attachment helpers to MvpPresenter: a per-name count of how often an attachment was opened,
 * the splitting of an attachment string into its name and extension, and path and URL resolution.
 */
package app.mvp

/**
 * A presenter of a screen that adds and opens attachment files: how often each file was opened,
 * and the parts of a file's address.
 */
interface AttachmentPresenter<V : MvpView> : MvpPresenter<V> {
    fun incrementAttachmentCount(attachmentName: String)

    fun getAttachmentCountFor(attachmentName: String): Int

    fun getFileExtension(attachment: String): String

    fun getFileName(attachment: String): String

    fun getFilePath(): String?

    fun resolveFileUrl(fileUrl: String): String?
}
