/*
 * A mutable holder for one folder's id, name and sub-folder flag, each nullable.
 */
package co.valmera.app.data.model.liveClasses

/**
 * A live-class folder; hasSubFolders is 1 when it holds folders of its own.
 */
class FolderDetailsResult {
    var folderId: Int? = null
    var folderName: String? = null
    var hasSubFolders: Int? = null
}
