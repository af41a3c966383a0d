/*
 * Screen callbacks that FreeResourcesPresenter invokes when each folder or attachment request
 * finishes.
 */
package freeresources

import app.mvp.MvpView
import co.valmera.app.data.model.freeresources.FolderDetailModel

interface FreeResourcesView : MvpView {
    fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail)

    fun showAttachmentDeleted()

    fun showAttachmentAdded()

    fun showFolderDeleted()

    fun hideLoadingDialog()
}
