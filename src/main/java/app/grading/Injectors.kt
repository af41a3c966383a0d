/*
 * Sets the given grading presenter into CustomGradingActivity's presenter field, as a static call
 * that the component makes during injection.
 */
package app.grading

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CustomGradingActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.customgrading.CustomGradingActivity, value: app.grading.GradingPresenter<app.grading.GradingView>) {
        instance.presenter = value
    }
}
