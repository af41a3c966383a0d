/*
 * Assigns the DataManager field of a KSplashActivity; here the injected field is a DataManager
 * rather than a presenter.
 */
package splash

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object KSplashActivityMembersInjector {
    @JvmStatic
    fun injectDataManager(instance: co.valmera.app.ui.common.splash.KSplashActivity, value: co.valmera.app.data.DataManager) {
        instance.dataManager = value
    }
}
