/*
 * Sets the presenter of the CouponListing screen from outside it.
 */
package couponlisting

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponListing_MembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing, value: app.coupon.CouponListingPresenter<app.coupon.CouponListingView>) {
        // The value is typed with the app.coupon listing contracts, not this package's
        // CouponListingPresenter.
        instance.presenter = value
    }
}
