/*
 * Runs the course purchase screen: it loads the course price and coupon overview, switches a
 * course on or off, creates orders, carts and signed payloads for payment, lists payment gateways
 * and confirms a paid purchase. Each request method builds a JSON body with a private builder and
 * sends it through dataManager on the io scheduler. The result is handled on the ui scheduler,
 * where progress is dismissed and the view updated only if it is still attached. Every
 * subscription is added to the shared compositeDisposable. When a purchase confirmation fails, its
 * arguments are stored in a Bundle tagged API_PURCHASE_COURSE, so onRetry can rebuild the same
 * call from the same keys.
 */
package app.course.purchase

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.hodor.lcvsw.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import di.payment.isNotNull
import di.payment.ViewUtils
import di.payment.isTrue
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject

/**
 * V is bounded by CoursePurchaseView, so every mvpView call below reaches the screen methods
 * declared there. dataManager, schedulerProvider and compositeDisposable are passed straight to
 * BasePresenter and used through it.
 */
class CoursePurchasePresenter<V : CoursePurchaseView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursePurchaseMvpPresenter<V> {
    // region Subscribe Cart
    override fun onRetry(data: Bundle?, tag: String?) {
        // Only the API_PURCHASE_COURSE tag is replayed here; any other tag falls through with no
        // action.
        when(tag) {
            API_PURCHASE_COURSE -> {
                // A null bundle means nothing is retried. Bundle getters return 0, false or null
                // for missing keys, while the two getString calls given "" fall back to an empty
                // string.
                data?.let {
                    // Installment fields are not kept in the retry bundle, so this call uses the
                    // defaults declared for installmentNumbers and installmentId.
                    purchaseCourse(
                        orderId = it.getString(PARAM_ORDER_ID, ""),
                        razorpayTransactionId = it.getString(PARAM_TRANSACTION_ID, ""),
                        amount = it.getLong(PARAM_AMOUNT),
                        setDefault = it.getBoolean(PARAM_SET_DEF),
                        selectedStateName = it.getString(PARAM_SELECTED_STATE_NAME, ""),
                        selectedStateKey = it.getString(PARAM_SELECTED_STATE_KEY),
                        isCouponApplied = it.getInt(PARAM_IS_COUPON_APPLIED),
                        redemptionId = it.getString(PARAM_REDEMPTION_ID),
                        couponCode = it.getString(PARAM_COUPON_CODE)
                    )
                }
            }
        }
    }

    // GraphQL query for the course price and claimed coupon, followed by a JS mapper that shapes the response
    private var query = "query (\$token: String!, \$courseId:String!, \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "  region\n" +
            "  language\n" +
            "  coursePrice(courseIds: [\$courseId], primaryCourseId: \$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
            "   id\n" +
            "   handlingFactor\n" +
            "   ifFeeHandledByTutor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   name\n" +
            "  }\n" +
            "  student{\n" +
            "     hashCoupons : coupons(limit:1,offset: 0){\n" +
            "       id\n" +
            "      }\n" +
            "   }\n" +
            "  redeems(courseIds: [\$courseId], state: CLAIMED){ \n" +
            "    id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "      totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "      redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "   }\n" +
            " }" +
            "}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n" +
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\n" +
            "data.label.redeemId = redeemId ;\n" +
            "data.coupons[0].coupon.redeemId = redeemId }\n" +
            "-js>\n"

    /**
     * Wraps the single course id as a numeric JSON array, so 42 becomes [42]. The purchase and
     * checkout bodies both send it as courseList.
     */
    private fun buildCourseList(courseId: Int): JsonArray {
        val builder = JsonArray()
        builder.add(courseId)
        return builder
    }
    /**
     * Produces {"query": query, "variables": {...}}, the body getCourseCoupons sends. The script
     * after the query takes the first CLAIMED redeem's coupon as a one-element list, or null if
     * there is none. It sets hashCoupon when the student has at least one coupon; the query asks
     * for at most one. It also copies the first redeem id onto data.label and
     * data.coupons[0].coupon.
     */
    private fun buildOverviewQuery(courseId: Int): JsonObject {
        val payload = JsonObject().also {
            it.addProperty("query", query)
            it.add("variables", buildOverviewVariables(courseId))
        }
        return payload
    }
    /**
     * The same course id fills both courseId and primaryCourseId, as strings to match the String
     * types in the query, and isBundlingCourse is always false. The token is read from dataManager
     * each time the variables are built.
     */
    private fun buildOverviewVariables(courseId: Int) : JsonObject {
        val payload = JsonObject().also {
            it.addProperty("token",dataManager.accessToken)
            it.addProperty("courseId", courseId.toString())
            it.addProperty("primaryCourseId",courseId.toString())
            it.addProperty("isBundlingCourse",false)
        }
        return payload
    }
    /**
     * Body for confirming a paid order. Nullable strings are still added, as JsonNull, so the
     * redemptionId and couponCode keys are always present.
     */
    private fun buildSubscribeParams(
        orderId: String,
        paymentTransactionId: String,
        totalAmount: Long,
        state: String,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>?,
        installmentId: Int?
    ) : JsonObject {
        val payload = JsonObject()
        payload.apply {
            addProperty("orderId", orderId)
            addProperty("paymentTransactionId", paymentTransactionId)
            addProperty("totalAmount", totalAmount)
            addProperty("state", state)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("redemptionId", redemptionId)
            addProperty("couponCode", couponCode)
            // Installment data is written only when both values are present. installmentId 3 with
            // numbers [1, 2] gives "installmentId":3,"installmentNumbers":[1,2], while either
            // value alone adds neither key.
            if(installmentId != null && installmentNumbers != null) {
                addProperty("installmentId", installmentId)

                val builder = JsonArray()
                installmentNumbers.forEach { installmentNumber ->
                    builder.add(installmentNumber)
                }

                add("installmentNumbers", builder)
            }
        }
        return payload
    }
    /**
     * Confirms a purchase after the gateway payment. razorpayTransactionId is sent as
     * paymentTransactionId, amount as totalAmount and selectedStateName as state.
     */
    override fun purchaseCourse(
        orderId: String,
        razorpayTransactionId: String,
        amount: Long,
        setDefault: Boolean,
        selectedStateName: String,
        selectedStateKey: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        installmentNumbers: ArrayList<Int>?,
        installmentId: Int?
    ) {
        // Both callbacks check isViewAttached before touching mvpView, because the response
        // arrives later on the ui scheduler and the view may be gone by then.
        mvpView.showProgress()
        compositeDisposable.add(dataManager.purchaseCourse(
            dataManager.accessToken,
            buildSubscribeParams(
                orderId = orderId,
                paymentTransactionId = razorpayTransactionId,
                totalAmount = amount,
                state = selectedStateName,
                isCouponApplied = isCouponApplied,
                redemptionId = redemptionId,
                couponCode = couponCode,
                installmentNumbers = installmentNumbers,
                installmentId = installmentId
            )
        ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { subscribeCartResponse ->
                    if (isViewAttached) {
                        mvpView.dismissProgress()
                        // The chosen state is saved as the default only after the server accepts
                        // the purchase, so a failed call leaves the stored default unchanged.
                        if (setDefault)
                            dataManager.setDefaultState(
                                selectedStateKey,
                                selectedStateName
                            )
                        // A message from the server replaces the success screen. If the flag is
                        // set but messageText is null, neither a message nor success is shown.
                        if (subscribeCartResponse.data?.showMessage.isTrue()) {
                            subscribeCartResponse.data?.messageText?.let { message ->
                                mvpView.showMessage(message)
                            }
                        } else {
                            mvpView.showSubscribeSuccess()
                        }
                    }
                }, { error ->
                    if (isViewAttached) {
                        mvpView.dismissProgress()
                        // Every argument except the installment fields is stored under the keys
                        // onRetry reads, so a retry rebuilds the same request.
                        val bundle = Bundle()
                        bundle.putString(PARAM_ORDER_ID, orderId)
                        bundle.putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
                        bundle.putLong(PARAM_AMOUNT, amount)
                        bundle.putBoolean(PARAM_SET_DEF, setDefault)
                        bundle.putString(PARAM_SELECTED_STATE_NAME, selectedStateName)
                        bundle.putString(PARAM_SELECTED_STATE_KEY, selectedStateKey)
                        bundle.putInt(PARAM_IS_COUPON_APPLIED, isCouponApplied)
                        bundle.putString(PARAM_REDEMPTION_ID, redemptionId)
                        bundle.putString(PARAM_COUPON_CODE, couponCode)

                        // An error that is not a RetrofitException is passed as null. The bundle
                        // and tag match what onRetry expects to receive back.
                        handleApiError(error as? RetrofitException, bundle, API_PURCHASE_COURSE)
                    }
                })
        )
    }
    //endregion

    //region Overview
    override fun showCourseOrder(courseId: Int) {
        // Returns with no progress and no request when the view is not attached.
        if (!isViewAttached) return
        // show progress
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getCourseCoupons(buildOverviewQuery(courseId))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ courseCoupons ->
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    // A GraphQL error list takes precedence over any data, and only the first
                    // error's message is used.
                    if (courseCoupons?.errors != null) {
                        // toString turns a null message into the text "null". The next check
                        // filters that out without regard to case, so a missing message shows
                        // nothing.
                        val msg: String = courseCoupons.errors!![0].getMessage().toString()

                        if (!msg.equals("null", true)) {
                            mvpView.showMessage(msg);
                        }
                    } else {
                        // The whole model, in the shape the query's script produced, goes to the
                        // view.
                        mvpView.showCoupons(courseCoupons)
                    }
                }
            }, {
                // Any failure here shows one generic string resource instead of going through
                // handleApiError, so this call offers no retry.
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    mvpView.showToast(ValmeraApplication.context.getString(R.string.something_went_wrong))
                }
            }))
    }

    /**
     * Sends the enabled flag for the course. The server answers with an overview model, which is
     * shown together with the stored study-material state.
     */
    override fun setCourseEnabled(
        courseId: Int,
        enabled: Boolean
    ) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.setCourseEnabled(dataManager.accessToken,courseId,enabled)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                onOverviewLoaded,
                onError(courseId)
            )
        )
    }

    /**
     * Written as a getter, so each access builds a fresh lambda; it holds no state of its own.
     */
    private val onOverviewLoaded: (getOverViewModel: GetOverviewModel) -> Unit
        get() = { getOverViewModel ->
            if(isViewAttached) {
                mvpView.dismissProgress()
                // The states come from local preferences, not from the response, so the view gets
                // the last stored study-material state.
                val states = dataManager.preferences.getStudyMaterialState()
                mvpView.showOverview(getOverViewModel.overviewModel, states)
            }
        }

    private fun onError(courseId: Int): (Throwable)  -> Unit {
        return {
            if (isViewAttached) {
                mvpView.dismissProgress()
                // A Retrofit 406 only dismisses progress. Any other error goes to handleApiError
                // with the course id and the API_GET_OVERVIEW tag.
                if (!(it is RetrofitException && it.statusCode==406)){
                    val bundle = Bundle()
                    bundle.putInt(PARAM_COURSE_ID, courseId)

                    handleApiError(it as? RetrofitException, bundle, API_GET_OVERVIEW)
                }

            }
        }
    }
    //endregion

    //region Add To Cart
    override fun getOrderId3(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?
    ) {
        // Requests an order id by calling dataManager.purchaseCourse with a null second argument
        // and a purchase body built with withPackages false, so it has no orderId or paymentType.
        // On success the order id, gateway order id and gateway timeout go to the view.
        if (!isViewAttached) return
        // show progress
        mvpView.showProgress()
        compositeDisposable.add(dataManager.purchaseCourse(
            dataManager.accessToken,
            null,
            buildPurchaseParams(
                withPackages = false,
                courseId = courseId,
                redemptionId = redemptionId,
                currentAmount = currentAmount,
                couponCode = couponCode,
                isCouponApplied = isCouponApplied,
                orderId = null,
                deliveryAddressId = deliveryAddressId,
                installmentId = installmentId,
                installmentNumbers = null
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { cartResponse ->
                    if (isViewAttached) {
                        mvpView.dismissProgress()
                        mvpView.showOrderDetails(cartResponse.data.orderId,cartResponse.data.gatewayOrderId,cartResponse.data.gatewayTimeout)
                    }
                }, {
                    if (isViewAttached) {
                        // Only a RetrofitException that carries a message is shown; any other
                        // failure just dismisses progress.
                        mvpView.dismissProgress()
                        (it as? RetrofitException)?.errorMessage?.let { message ->
                            mvpView.showMessage(message)
                        }
                    }
                }
            ))
    }

    /**
     * Creates a cart from the checkout body and passes the returned cart data to the view. Errors
     * are handled the same way as in getOrderId3.
     */
    override fun getOrderIdV2(
        gatewayCode: String?,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode : String?,
        isCouponApplied : Int,
        deliveryAddressId: Int?,
        state: String?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) return
        // show progress
        mvpView.showProgress()
        compositeDisposable.add(dataManager.createCart(
            dataManager.accessToken,
            buildCheckoutParams(
                courseId = courseId,
                redemptionId = redemptionId,
                currentAmount = currentAmount,
                couponCode = couponCode,
                isCouponApplied = isCouponApplied,
                deliveryAddressId = deliveryAddressId,
                gatewayCode = gatewayCode,
                installmentId = installmentId,
                installmentNumbers = installmentNumbers,
                state = state
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { cartResponse ->
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    mvpView.showCart(cartResponse.data)
                }
            }, {
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    (it as? RetrofitException)?.errorMessage?.let { message ->
                        mvpView.showMessage(message)
                    }
                }
                }
            ))
    }

    /**
     * Fetches the payment gateways for the delivery address and order through getPaymentGateways
     * and passes the response to showGateways.
     */
    override fun updateOrderStatus(
        deliveryAddressId: Int?,
        orderId: String?
    ) {
        if (!isViewAttached) return
        // show progress
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getPaymentGateways(
            dataManager.accessToken,
            deliveryAddressId,
            orderId
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { gatewaysResponse ->
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    mvpView.showGateways(gatewaysResponse)
                }
            }, {
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    (it as? RetrofitException)?.errorMessage?.let { message ->
                        mvpView.showMessage(message)
                    }
                }
                }
            ))
    }

    /**
     * Requests a signed payload. gatewayCode is sent as orderId in a purchase body built with
     * withPackages true, so the body also carries paymentType "orderId".
     */
    override fun getOrderIdV3(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        gatewayCode: String?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ) {
        if (!isViewAttached) return
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getSignedPayload(
            dataManager.accessToken,
            buildPurchaseParams(
                withPackages = true,
                courseId = courseId,
                redemptionId = redemptionId,
                currentAmount = currentAmount,
                couponCode = couponCode,
                isCouponApplied = isCouponApplied,
                orderId = gatewayCode,
                deliveryAddressId = deliveryAddressId,
                installmentId = installmentId,
                installmentNumbers = installmentNumbers
            )
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { signedPayloadResponse ->
                if (isViewAttached) {
                    mvpView.dismissProgress()
                    // A response with no data shows a generic error string taken from the view's
                    // context, which is null if there is no context.
                    signedPayloadResponse.data?.let {
                        mvpView.showSignedPayload(it)
                    } ?: mvpView.showError(mvpView.getContext()?.getString(R.string.some_error_occurred))
                }
            }, {
                if (isViewAttached) {
                    mvpView.dismissProgress()

                    // Unlike the other order calls, every failure reaches showError. The text is
                    // null when the error is not a RetrofitException or has no message.
                    mvpView.showError((it as? RetrofitException)?.errorMessage)
                }
                }
            ))
    }

    /**
     * Shared by getOrderId3 and getOrderIdV3. For example, courseId 42, installmentNumbers [1, 2],
     * withPackages true and orderId "G1" give courseList [42], installmentNumbers [1,2], orderId
     * "G1" and paymentType "orderId". With withPackages false, the last two keys are left out.
     */
    private fun buildPurchaseParams(
        withPackages: Boolean,
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        orderId: String?,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?
    ): JsonObject {
        val payload = JsonObject().also {
            it.add("courseList", buildCourseList(courseId))
            it.addProperty("redemptionId", redemptionId)
            it.addProperty("currentAmount", currentAmount)
            it.addProperty("couponCode", couponCode)
            it.addProperty("isCouponApplied", isCouponApplied)
            // Unlike buildSubscribeParams, each installment field is added on its own whenever it
            // is non-null. redemptionId, currentAmount and couponCode are always present, as
            // JsonNull when null.
            if(deliveryAddressId.isNotNull()) it.addProperty("deliveryAddressId", deliveryAddressId)
            if(installmentId.isNotNull()) it.addProperty("installmentId", installmentId)
            installmentNumbers?.let { installmentNumber ->
                val builder = JsonArray()
                installmentNumber.forEach { innerInstallmentNumber -> builder.add(innerInstallmentNumber) }

                it.add("installmentNumbers", builder)
            }

            if(withPackages){
                it.addProperty("orderId", orderId)
                it.addProperty("paymentType","orderId")
            }
        }
        return payload
    }

    /**
     * Body for createCart. It has the same base fields as buildPurchaseParams, plus gatewayCode
     * when it is non-empty, checkoutPayload fixed at 1, and state always present, as JsonNull when
     * null.
     */
    private fun buildCheckoutParams(
        courseId: Int,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int,
        deliveryAddressId: Int?,
        installmentId: Int?,
        installmentNumbers: ArrayList<Int>?,
        gatewayCode: String?,
        state: String?
    ): JsonObject {
        val payload = JsonObject().also {
            it.add("courseList", buildCourseList(courseId))
            it.addProperty("redemptionId", redemptionId)
            it.addProperty("currentAmount", currentAmount)
            it.addProperty("couponCode", couponCode)
            it.addProperty("isCouponApplied", isCouponApplied)
            if(ViewUtils.isNotNullOrEmpty(gatewayCode)) it.addProperty("gatewayCode", gatewayCode)
            if(deliveryAddressId.isNotNull()) it.addProperty("deliveryAddressId", deliveryAddressId)
            if(installmentId.isNotNull()) it.addProperty("installmentId", installmentId)
            installmentNumbers?.let { installmentNumber ->
                val builder = JsonArray()
                installmentNumber.forEach { innerInstallmentNumber -> builder.add(innerInstallmentNumber) }

                it.add("installmentNumbers", builder)
            }

            it.addProperty("checkoutPayload", 1)
            it.addProperty("state", state)
        }
        return payload
    }
    //endregion

    companion object {
        /**
         * Bundle keys written by purchaseCourse's error path and read by onRetry. Both sides must
         * use the same constant for each value.
         */
        const val PARAM_ORDER_ID = "PARAM_ORDER_ID"
        const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        const val PARAM_AMOUNT = "PARAM_AMOUNT"
        const val PARAM_SET_DEF = "PARAM_SET_DEF"
        const val PARAM_SELECTED_STATE_NAME = "PARAM_SELECTED_STATE_NAME"
        const val PARAM_SELECTED_STATE_KEY = "PARAM_SELECTED_STATE_KEY"
        const val PARAM_IS_COUPON_APPLIED = "PARAM_IS_COUPON_APPLIED"
        const val PARAM_REDEMPTION_ID = "PARAM_REDEMPTION_ID"
        const val PARAM_COUPON_CODE = "PARAM_COUPON_CODE"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        /**
         * Retry tags passed to handleApiError; onRetry acts only on API_PURCHASE_COURSE.
         */
        const val API_GET_OVERVIEW = "API_GET_OVERVIEW"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
    }
}
