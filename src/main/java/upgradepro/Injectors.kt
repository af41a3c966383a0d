/*
 * Sets the tutor fragment's dataManager field to the value the DI component passes. Calling it
 * again overwrites the earlier value.
 */
package upgradepro

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UpgradeProTutorFragmentInjector {
    @JvmStatic
    fun injectDataManager(instance: co.valmera.app.ui.tutor.upgradepro.UpgradeProTutorFragment, value: co.valmera.app.data.DataManager) {
        instance.dataManager = value
    }
}
