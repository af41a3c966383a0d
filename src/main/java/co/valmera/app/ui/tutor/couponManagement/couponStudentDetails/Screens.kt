/*
 * Declares the coupon student details activity with one nullable presenter field, typed with its
 * own view interface; the field starts null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentDetails

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponStudentDetails : BaseActivity() {
    @JvmField var presenter: couponstudentdetails.CouponStudentDetailsPresenter<couponstudentdetails.CouponStudentDetailsView>? = null
}
