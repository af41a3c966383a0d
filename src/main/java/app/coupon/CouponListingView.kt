/*
 * Callbacks through which the coupon presenter hands a view fetched pages and the results of
 * enabling, disabling or deleting a coupon.
 */
package app.coupon

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel

interface CouponListingView : MvpView {
    fun onCouponsFetched(isRefresh: Boolean, response: CouponListingBaseModel?, search: String?)
    fun onCouponActionFallback(response: CouponBaseModel?, isDelete: Boolean?, isEnabled: Boolean)
}
