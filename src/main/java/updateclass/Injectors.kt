/*
 * Sets UpdateClassActivity's presenter by assignment, typed against UpdateClassView; each call
 * replaces the previous one.
 */
package updateclass

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UpdateClassActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createclass.UpdateClassActivity, value: updateclass.UpdateClassPresenter<updateclass.UpdateClassView>) {
        instance.presenter = value
    }
}
