/*
 * Assigns the presenter field of a SignUpsActivity that must already exist, and does nothing
 * beyond that single assignment.
 */
package signups

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SignUpsActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.signups.SignUpsActivity, value: signups.SignupsPresenter<signups.SignupsView>) {
        instance.presenter = value
    }
}
