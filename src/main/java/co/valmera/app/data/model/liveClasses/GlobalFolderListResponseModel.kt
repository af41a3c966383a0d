/*
 * Extends the shared base response with the page of folders under data, which stays null when
 * absent.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The answer to GET v3/course/globalFolder/live/folder/list: one page of folders.
 */
class GlobalFolderListResponseModel : BaseResponseModel() {
    var data: GlobalFolderDataModel? = null
}
