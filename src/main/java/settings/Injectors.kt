/*
 * Assigns SettingsActivity's presenter field, typed as SettingsPresenter for SettingsView.
 */
package settings

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SettingsActivityInjector {
    /**
     * Replaces any presenter set earlier.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.settings.SettingsActivity, value: app.settings.mvp.SettingsPresenter<app.settings.mvp.SettingsView>) {
        instance.presenter = value
    }
}
