package app.tutor.coupon

import app.mvp.MvpView
import model.ApiListResponse
import model.ApiResponse

interface CouponView : MvpView {

    /**
     * Called only when the response carries no error message.
     */
    fun onCouponDetailsLoaded(couponDetails : ApiListResponse?)
    fun onCouponUpdated(deleteCouponResponse: ApiResponse?, isDeleted : Boolean?, isActive : Boolean)
    /**
     * limitType is 0 for minimum cart value, 1 for total limit and 2 for user limit.
     */
    fun onCouponLimitUpdated(couponResponse: ApiResponse?, limitType : Int)
}
