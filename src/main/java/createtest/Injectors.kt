/*
 * Sets the test-creation screen's presenter from the DI component, typed as CreateTestPresenter
 * over CreateTestView; a later call replaces whatever was stored.
 */
package createtest

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateTestActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createtest.CreateTestActivity, value: createtest.CreateTestPresenter<createtest.CreateTestView>) {
        instance.presenter = value
    }
}
