/*
 * A batch settings screen shell for the DI component, holding only a nullable presenter.
 */
package co.valmera.app.ui.tutor.batchdetails.settings

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class BatchSettingsActivity : BaseActivity() {
    @JvmField var presenter: batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView>? = null
}
