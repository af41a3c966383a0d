/*
 * Sets UpcomingFragment's presenter by assignment, typed against UpcomingFeeView; a later call
 * overwrites it.
 */
package upcoming

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object UpcomingFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.feemanagement.upcoming.UpcomingFragment, value: upcoming.UpcomingFeePresenter<upcoming.UpcomingFeeView>) {
        instance.presenter = value
    }
}
