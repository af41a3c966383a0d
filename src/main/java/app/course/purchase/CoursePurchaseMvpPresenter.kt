/*
 * Declares what the course purchase screen asks of its presenter: placing the purchase, showing
 * the course order, enabling a course, requesting an order id in three request shapes, and
 * updating order status. Coupon use is passed as an Int flag, isCouponApplied, rather than a
 * Boolean.
 */
package app.course.purchase

import app.mvp.MvpPresenter
import java.util.ArrayList

/** What the course purchase screen asks of its presenter: overview, coupons, cart, gateways, payload and subscription. */
interface CoursePurchaseMvpPresenter<V : CoursePurchaseView> : MvpPresenter<V> {
    fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        setDefault: Boolean,
        selectedStateName: String,
        selectedStateKey: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>? = null,
        installmentId: Int? = null
    )

    fun showCourseOrder(courseId: Int)

    fun setCourseEnabled(courseId: Int, enabled: Boolean)

    fun getOrderId3(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?
    )

    /**
     * gatewayCode comes first here but sixth in getOrderIdV3, and only this variant takes state.
     * Named arguments keep the nullable strings from being swapped.
     */
    fun getOrderIdV2(
        gatewayCode: String?,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        state: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    )

    fun updateOrderStatus(deliveryAddressId: Int?, orderId: String?)

    fun getOrderIdV3(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        gatewayCode: String?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    )
}
