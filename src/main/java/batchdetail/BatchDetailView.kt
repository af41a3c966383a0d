/*
 * Screen callbacks the batch detail presenter uses to show tab settings, batch detail and a
 * video's resource status.
 */
package batchdetail

import app.mvp.MvpView
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings

interface BatchDetailView : MvpView {

    fun showTabSettings(settings: BatchTabsOrderSettings)

    fun showBatchDetail(batchDetail: BatchList)

    fun showResourceStatus(info: ResourceStatusResponseModel)
}
