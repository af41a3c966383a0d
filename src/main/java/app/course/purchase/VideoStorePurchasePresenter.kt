/*
 * Declares the purchase operations for a video store presenter: the same order-id requests and
 * purchaseCourse call as in OrderPresenter, plus calls that take a position argument to choose
 * which entry to update, such as its status, progress, error, resell permissions or tab position.
 */
package app.course.purchase

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.videostore.overview.ResellPermissionModel

interface VideoStorePurchasePresenter<V : MvpView> : MvpPresenter<V> {
    /**
     * The last two parameters are impressionId then batchIds, the reverse of
     * OrderPresenter.purchaseCourse, so named arguments avoid swapping them.
     */
    fun purchaseCourse(courseId: String, paymentMethod: String, orderId: Long, isWalletUsed: Boolean, razorpayOrderId: String, razorpaySignature: String, code: Int, pgOrderId: String, responseId: String, impressionId: Int? = -1, batchIds: ArrayList<Int>? = null)
    fun getOrderIdV2(courseId: String, amount: Int, currency: String, couponId: Long?, offerId: String, hasTnc: Int, network: Int? = -1, couponCode: String, impressionId : Int? = -1, batchIds: ArrayList<Int>? = null)

    fun showResellPermissions(position: Int, resellPermissions : ArrayList<ResellPermissionModel> )
    fun showCourseStatus(status: Int, position: Int)
    fun updateOrderStatus(network: Int?, status: String)
    fun updateCourseOrder(position: Int, id: Int)
    /**
     * java.util.ArrayList is the same type as Kotlin's ArrayList on the JVM.
     */
    fun getOrderIdV3(network: Int, courseId: String, price: Long?, currency: String, amount: Int, offerId: String, hasTnc: Int?, bvId: Int?, batchIds: java.util.ArrayList<Int>)
    fun getOrderId(network: Int, courseId: String, price: Long?, currency: String, amount: Int, impressionId : Int? = -1, offerId : Int? = -1)
    fun hideCourseProgress(position: Int)
    fun showCourseError(position: Int)
    fun setCourseTabPosition(videoStoreTabPosition: Int, position: Int)

}
