/*
 * Pairs one page's folder list with the parent's total; both stay null when the answer omits them.
 */
package co.valmera.app.data.model.liveClasses

/**
 * One page of live-class folders and how many folders the parent holds in all.
 */
class GlobalFolderDataModel {
    var folderDetailsResult: ArrayList<FolderDetailsResult>? = null
    var folderCount: Int? = null
}
