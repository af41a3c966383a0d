/*
 * Declares the callbacks a batch settings screen receives: error text, loaded settings, archive
 * data tied to a list position, archive success, and co-owner permissions to show or update.
 */
package app.batch2

import app.mvp.MvpView
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.settings.BatchSettingsModel
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse

interface BatchSettingsView : MvpView {

    fun showErrorMessage(message:String)
    fun showBatchSettings(batchSettings: BatchSettingsModel.BatchSettings)
    fun onArchiveDataFetched(archiveData:ArchiveBatchesResponse.ArchiveData,position:Int)
    fun onArchiveSuccess()
    fun showCoownerPermissions(permissions: BatchCoownerSettings.PERMISSIONS)
    fun updateCoownerPermissions(permissions: BatchCoownerSettings.PERMISSIONS)
}
