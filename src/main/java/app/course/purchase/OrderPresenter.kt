/*
 * Declares the order operations a course presenter offers: three order-id requests with different
 * parameter sets, a purchaseCourse call that takes gateway results such as order and signature
 * ids, and calls that update order status and course state.
 */
package app.course.purchase

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface OrderPresenter<V: MvpView>: MvpPresenter<V> {
    /**
     * Defaults of -1 for network and impressionId and null for batchIds let callers leave them
     * out.
     */
    fun getOrderIdV2(courseId: String, amount: Int, currency: String, couponId: Long?, offerId: String, hasTnc: Int, network: Int? = -1, couponCode: String, impressionId : Int? = -1, batchIds: ArrayList<Int>? = null)

    fun showCourseOrder(status: Int)
    fun setCourseEnabled(status: Int, type: Boolean)
    fun getOrderIdV3(network: Int, courseId: String, price: Long?, currency: String, amount: Int, offerId: String, hasTnc: Int?, bvId: Int?, batchIds: ArrayList<Int>)

    fun updateOrderStatus( network: Int?, status: String)
    fun getOrderId(network: Int, courseId: String, price: Long?, currency: String, amount: Int, impressionId : Int? = -1, offerId : Int? = -1)
    fun purchaseCourse(courseId: String, paymentMethod: String, orderId: Long, isWalletUsed: Boolean, razorpayOrderId: String, razorpaySignature: String, code: Int, pgOrderId : String, responseID : String, batchIds: ArrayList<Int>? = null, impressionId: Int? = -1)

}
