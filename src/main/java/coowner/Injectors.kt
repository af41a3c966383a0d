/*
 * Assigns the presenter of a CownerDetailsActivity from outside the activity.
 */
package coowner

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CownerDetailsActivityMembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity, value: coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>) {
        // The value is typed with the coownerdetails contracts, not this package's
        // CownerDetailsPresenter.
        instance.presenter = value
    }
}
