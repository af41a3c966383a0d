/*
 * Declares the callbacks the batch tabs presenter makes: settings to display and confirmation that
 * an update succeeded.
 */
package app.batch.tabs

import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import app.mvp.MvpView

interface BatchTabsView : MvpView {
    fun onBatchTabsUpdated()

    fun showBatchTabs(tabsSettings: BatchTabsOrderSettings)
}
