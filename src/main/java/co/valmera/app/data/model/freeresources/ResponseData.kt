/*
 * Both fields are nullable, and total counts the whole listing rather than this page.
 */
package co.valmera.app.data.model.freeresources

/**
 * One page of the free tests list: its folders and tests, and the total count of the listing.
 */
class ResponseData {
    var testFolderList: ArrayList<TestFolderListItem>? = null
    var total: Int? = null
}
