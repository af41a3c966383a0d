/*
 * Declares the coupon help activity with one nullable presenter field, typed with Any as its view,
 * starting null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponHelp

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponHelp : BaseActivity() {
    @JvmField var presenter: couponhelp.CouponHelpPresenter<Any>? = null
}
