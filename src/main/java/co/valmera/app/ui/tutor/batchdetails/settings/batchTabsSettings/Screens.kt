package co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class BatchTabsSettingsActivity : BaseActivity() {
    @JvmField var presenter: tabsettings.BatchTabsSettingsPresenter<tabsettings.BatchTabsSettingsView>? = null
}
