/*
 * Injects a batch-tabs presenter into the batch tabs settings activity by assigning it to the
 * activity's presenter property.
 */
package tabsettings

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object BatchTabsSettingsActivityInjector {
    /**
     * Replaces any presenter the activity held; it does not attach the view.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.settings.batchTabsSettings.BatchTabsSettingsActivity, value: app.batch.tabs.BatchTabsPresenter<app.batch.tabs.BatchTabsView>) {
        instance.presenter = value
    }
}
