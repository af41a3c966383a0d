/*
 * Sets UpdateTestActivity's presenter, typed as this package's TestUpdatePresenter rather than
 * UpdateTestPresenter; each call replaces the last.
 */
package testupdate

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UpdateTestActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity, value: testupdate.TestUpdatePresenter<testupdate.TestUpdateView>) {
        instance.presenter = value
    }
}
