/*
 * Operations the course purchase view can ask its presenter for: reading the overview state,
 * fetching bundle courses and coupons, applying a coupon by creating a cart, and submitting a
 * purchase with the payment transaction id.
 */
package app.purchase

import app.mvp.MvpPresenter

interface CoursePurchaseActions<V : CoursePurchaseView> : MvpPresenter<V> {
    fun loadOverview()

    fun fetchBundleCourse(courseId: String?)

    fun fetchCourseCoupons(courseId: String, courseIds: HashSet<Int>?)

    fun applyCoupon(
        courseId: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    )

    fun purchaseCourse(
        orderId: String?,
        razorpayTransactionId: String,
        amount: Long,
        selectedStateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?
    )
}
