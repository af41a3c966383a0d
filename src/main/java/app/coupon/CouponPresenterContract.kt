/*
 * Operations a coupon listing view can call: paged fetching, status change, deletion and checks on
 * the paging state.
 */
package app.coupon

import app.mvp.MvpPresenter

interface CouponPresenterContract<V : CouponListingView> : MvpPresenter<V>{
    fun fetchCoupons(isRefresh: Boolean, search: String?)
    fun updateCouponStatus(code: String?, isEnabled: Boolean)
    fun deleteCoupon(code: String?)
    fun hasMore(): Boolean
    fun isLoading(): Boolean
}
