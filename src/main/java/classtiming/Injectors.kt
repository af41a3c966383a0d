/*
 * Assigns the class-timing presenter it is given to the create-class screen's presenter field, and
 * does nothing else.
 */
package classtiming

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CreateClassActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.createclass.CreateClassActivity, value: xd.ClassTimingPresenterContract<xd.ClassTimingView>) {
        instance.presenter = value
    }
}
