/*
 * Declares the co-owner details screen, whose nullable presenter field JvmField makes public so an
 * injector can assign it.
 */
package co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CownerDetailsActivity : BaseActivity() {
    @JvmField var presenter: coownerdetails.CoOwnerDetailsPresenter<coownerdetails.CoOwnerDetailsView>? = null
}
