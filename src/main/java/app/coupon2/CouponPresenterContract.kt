/*
 * Presenter contract whose single action is applying a coupon code.
 */
package app.coupon2

import app.mvp.MvpPresenter

interface CouponPresenterContract<V : CouponView> : MvpPresenter<V> {

    fun applyCoupon(code: String?)
}
