/*
 * Sets the HomeHelper field of a HomeActivity directly. The DI component calls it when it injects
 * that screen.
 */
package home

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object HomeActivityInjector {
    @JvmStatic
    fun injectHomeHelper(instance: co.valmera.app.ui.tutor.home.HomeActivity, value: homeutils.HomeHelper) {
        instance.homeHelper = value
    }
}
