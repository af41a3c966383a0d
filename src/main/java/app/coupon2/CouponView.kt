/*
 * View callbacks for a coupon result: an error for a code, or the coupon details.
 */
package app.coupon2

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : MvpView {

    fun showCouponError(message: String?)

    fun showCouponDetails(model: CouponBaseModel)

}
