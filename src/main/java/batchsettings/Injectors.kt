/*
 * Sets the presenter of BatchSettingsActivity during injection, typed over the BatchSettingsView
 * from app.batch2 rather than a view declared here.
 */
package batchsettings

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object BatchSettingsActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity, value: batchsettings.BatchSettingsPresenter<app.batch2.BatchSettingsView>) {
        // Overwrites any earlier value of the field.
        instance.presenter = value
    }
}
