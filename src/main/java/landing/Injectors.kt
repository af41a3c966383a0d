/*
 * Assigns a presenter typed to LandingView to the landing activity's presenter field; the
 * component decides when this runs.
 */
package landing

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object LandingActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.notifications.landing.LandingActivity, value: landing.LandingPresenter<landing.LandingView>) {
        instance.presenter = value
    }
}
