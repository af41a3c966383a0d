/*
 * data is private, starts as an empty FolderDetail, and is read only through getFolderDetail.
 */
package co.valmera.app.data.model.freeresources

/**
 * The reply to a folder's detail request: the folder as stored.
 */
class FolderDetailModel {
    private var data: FolderDetail = FolderDetail()

    fun getFolderDetail(): FolderDetail = data

    /** One free-resources folder. */
    class FolderDetail
}
