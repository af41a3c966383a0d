/*
 * Declares the coupon share activity with one nullable presenter field, typed with Any as its
 * view, starting null.
 */
package co.valmera.app.ui.tutor.couponManagement.couponShare

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class CouponShare : BaseActivity() {
    @JvmField var presenter: couponshare.CouponSharePresenter<Any>? = null
}
