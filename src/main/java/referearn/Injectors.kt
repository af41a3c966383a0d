/*
 * Sets ReferEarnActivity's presenter field; the parameter accepts any BasePresenter whose view
 * type is core.CoreView.
 */
package referearn

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object ReferEarnActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.referearn.ReferEarnActivity, value: co.valmera.app.ui.base.BasePresenter<core.CoreView>) {
        instance.presenter = value
    }
}
