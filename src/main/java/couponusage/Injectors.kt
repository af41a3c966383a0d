/*
 * Sets the CouponUsageDetails screen's presenter to the CouponUsagePresenter, typed for
 * CouponUsageView; a later call replaces it.
 */
package couponusage

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponUsageDetailsInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails, value: couponusage.CouponUsagePresenter<couponusage.CouponUsageView>) {
        instance.presenter = value
    }
}
