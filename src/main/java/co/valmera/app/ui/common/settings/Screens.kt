package co.valmera.app.ui.common.settings

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SettingsActivity : BaseActivity() {
    @JvmField var presenter: app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView>? = null
}
