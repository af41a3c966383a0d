/*
 * Declares the coupon actions a view can ask its presenter for: load details, delete, toggle
 * active, and change one of three limits, each keyed by coupon code.
 */
package app.tutor.coupon

import app.mvp.MvpPresenter

interface CouponMvpPresenter<V : CouponView> : MvpPresenter<V> {

    fun fetchCouponDetails(couponCode : String?)
    fun deleteCoupon(couponCode: String?)
    fun updateCouponActive(couponCode: String?, isActive : Boolean)
    fun updateUserLimit(couponCode: String?, userLimit: Int?)
    fun updateTotalLimit(couponCode: String?, userLimit: Int?)
    fun updateMinCartValue(couponCode: String?, userLimit: Float?)

}
