/*
 * Declares the callbacks CouponPresenter reports through: loaded details, a delete or active
 * toggle sharing onCouponUpdated, a limit change tagged by type, and server error messages.
 */
package app.tutor.coupon

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : MvpView {

    fun onCouponDetailsLoaded(couponDetails : CouponBaseModel?)
    fun onCouponUpdated(deleteCouponResponse: CouponBaseModel?, isDeleted : Boolean?, isActive : Boolean)
    fun onCouponLimitUpdated(couponResponse: CouponBaseModel?, limitType : Int)

    /** A request's error message from the server. */
    fun showError(message: String)
}
