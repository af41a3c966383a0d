/*
 * Sets the presenter field of the CouponDetails screen from outside it.
 */
package coupondetails

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponDetailsInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails, value: app.tutor.coupon.CouponPresenter<app.tutor.coupon.CouponView>) {
        // The value is typed with the app.tutor.coupon presenter and view contracts, not this
        // package's types.
        instance.presenter = value
    }
}
