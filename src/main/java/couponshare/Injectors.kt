/*
 * Hands the CouponShare screen its presenter from outside.
 */
package couponshare

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponShareInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponShare.CouponShare, value: couponshare.CouponSharePresenter<Any>) {
        // The value is this package's CouponSharePresenter with V as Any, not the coupon package's
        // type.
        instance.presenter = value
    }
}
