/*
 * Assigns the CouponStudentDetailsPresenter it receives to the screen's presenter field, so a
 * second call replaces the earlier presenter.
 */
package couponstudentdetails

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object CouponStudentDetailsInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails, value: couponstudentdetails.CouponStudentDetailsPresenter<couponstudentdetails.CouponStudentDetailsView>) {
        instance.presenter = value
    }
}
