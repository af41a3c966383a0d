/*
 * Drives the course purchase screen. Each action shows loading, runs a DataManager call on the io
 * scheduler, observes on the ui scheduler, and routes the result to a private success or error
 * handler that updates the view. Request bodies are Gson objects built by the public build
 * helpers. The coupon fetch wraps the query field together with variables from buildBundleRequest,
 * so the access token travels inside the variables. Every subscription goes into the injected
 * CompositeDisposable handed to BasePresenter. A failed purchase packs its arguments into a Bundle
 * under the action API_PURCHASE_COURSE, and onRetry unpacks the same keys to repeat the call.
 */
package app.purchase

import android.os.Bundle
import co.valmera.app.data.model.bundlerecommendation.BaseBundleModel
import co.valmera.app.data.model.bundlerecommendation.CartResponseModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import com.google.gson.JsonArray as f_2
import com.google.gson.JsonObject as j_2
import io.reactivex.disposables.CompositeDisposable as a_2
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

/**
 * Generic over the view type so any CoursePurchaseView can be attached; the data layer, scheduler
 * provider and disposable container are injected and passed straight up to BasePresenter.
 */
class CoursePurchasePresenter<V : CoursePurchaseView>
@Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2
) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
        CoursePurchaseActions<V> {

    // GraphQL query followed by a JS mapper that shapes the result into the course overview
    @JvmField
    var query =
            "query (\$token: String!, \$courseIds:[String], \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
                    " withAuth(token:\$token) {\n" +
                    "user {\n" +
                    "  region\n" +
                    "  language\n" +
                    "  coursePrice(courseIds: \$courseIds , primaryCourseId:\$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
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
                    "  redeems(courseIds: \$courseIds, state: CLAIMED){ \n" +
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
                    "     totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
                    "     redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
                    "     isApplicableToAllCourses\n" +
                    "    }\n" +
                    "   }\n" +
                    " }}}\n" +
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
     * Reads the study material state synchronously from preferences, so no loading indicator or
     * subscription is involved.
     */
    override fun loadOverview() {
        getMvpView().showOverview(getDataManager().getPreferences().getStudyMaterialState())
    }

    /**
     * courseId may be null and is passed to getBundleCourses unchanged; the error handler also
     * receives it.
     */
    override fun fetchBundleCourse(courseId: String?) {
        getMvpView().showLoading()

        // Network work runs on io and the handlers run on ui, since every handler calls view
        // methods.
        getCompositeDisposable().add(getDataManager().getBundleCourses(getDataManager().getAccessToken(), courseId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ onFetchBundleSuccess(it) }, { onFetchBundleError(courseId, it) }))
    }

    /**
     * Submits the purchase after payment; buildPurchaseRequest sends razorpayTransactionId as
     * paymentTransactionId and amount as totalAmount.
     */
    override fun purchaseCourse(
        orderId: String?,
        razorpayTransactionId: String,
        amount: Long,
        selectedStateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?
    ) {
        getMvpView().showLoading()

        val purchaseBody = buildPurchaseRequest(
            orderId,
            razorpayTransactionId,
            amount,
            selectedStateName,
            isCouponApplied,
            redemptionId,
            couponCode
        )
        // The error lambda captures every argument so onPurchaseError can store them for a retry
        // that rebuilds the same request.
        getCompositeDisposable().add(
            getDataManager().purchaseCourse(
                getDataManager().getAccessToken(),
                purchaseBody
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    onPurchaseSuccess(it)
                }, {
                    onPurchaseError(
                        orderId,
                        razorpayTransactionId,
                        amount,
                        selectedStateName,
                        isCouponApplied,
                        redemptionId,
                        couponCode,
                        it
                    )
                })
        )
    }

    /**
     * Returns before any request when no view is attached, so showLoading is never called on a
     * missing view.
     */
    override fun applyCoupon(
        courseId: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ) {
        if (!isViewAttached()) return
        getMvpView().showLoading()

        // The token is a separate argument here, while the body from buildRedeemRequest carries
        // the course ids as numbers.
        getCompositeDisposable().add(
            getDataManager().createCart(
                getDataManager().getAccessToken(),
                buildRedeemRequest(
                    courseId,
                    orderId,
                    redemptionId,
                    currentAmount,
                    couponCode,
                    isCouponApplied
                )
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ onRedeemSuccess(it) }, { onRedeemError(it) })
        )
    }

    /**
     * No token argument is passed, because buildBundleRequest puts the token inside the query
     * variables.
     */
    override fun fetchCourseCoupons(courseId: String, courseIds: HashSet<Int>?) {
        if (!isViewAttached()) return
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().getCourseCoupons(buildOverviewRequest(courseId, courseIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ onFetchCouponsSuccess(it) }, { onFetchCouponsError(it) })
        )
    }

    /**
     * Builds the variables for the query field: token, primaryCourseId, isBundlingCourse set to
     * true, and courseIds as strings with the primary id first. For courseId "12" and courseIds
     * {7, 9} the array is ["12", "7", "9"], the last two in set iteration order. A primary id also
     * present in the set appears twice, and a null courseId adds a JSON null.
     */
    fun buildBundleRequest(courseId: String?, courseIds: HashSet<Int>?): j_2 {
        val courseIdsBuilder = f_2()
        courseIdsBuilder.add(courseId)

        // A null set adds nothing, leaving only the primary id.
        courseIds?.forEach {
            it?.let {
                courseIdsBuilder.add(it.toString())
            }
        }
        return j_2().apply {
            addProperty("token", getDataManager().getAccessToken())
            addProperty("primaryCourseId", courseId)
            addProperty("isBundlingCourse", true)
            add("courseIds", courseIdsBuilder)
        }
    }

    /**
     * Wraps the query text and its variables into the body that getCourseCoupons receives.
     */
    fun buildOverviewRequest(courseId: String?, courseIds: HashSet<Int>?): j_2 {
        return j_2().apply {
            addProperty("query", query)
            add("variables", buildBundleRequest(courseId, courseIds))
        }
    }

    /**
     * Maps the purchase arguments to body keys. Null strings are written as JSON null rather than
     * left out, and isCouponApplied is sent as the number given.
     */
    fun buildPurchaseRequest(
        orderId: String?,
        paymentTransactionId: String?,
        totalAmount: Long,
        state: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?
    ): j_2 {
        return j_2().apply {
            addProperty("orderId", orderId)
            addProperty("state", state)
            addProperty("paymentTransactionId", paymentTransactionId)
            addProperty("totalAmount", totalAmount)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("redemptionId", redemptionId)
            addProperty("couponCode", couponCode)
        }
    }

    /**
     * Produces numeric ids, so {7, 9} becomes [7, 9] in set iteration order, unlike the string ids
     * in buildBundleRequest.
     */
    fun buildCourseIdList(courseIds: HashSet<Int>):f_2{
        val courseIdList = f_2()
        courseIds?.forEach {
            it?.let {
                courseIdList.add(it)
            }
        }
        return courseIdList
    }

    /**
     * Body for createCart; a null currentAmount, redemptionId, couponCode or orderId becomes JSON
     * null.
     */
    fun buildRedeemRequest(
        courseIds: HashSet<Int>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ): j_2 {
        return j_2().apply {
            add("courseList",buildCourseIdList(courseIds))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", currentAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("orderId", orderId)
        }
    }

    /**
     * Shows an error first, then the bundle when data has at least one key, and otherwise falls
     * through to showNoBundle. A null response, null or empty data, or an error without a message
     * all end in showNoBundle. Only errors[0] is read, so errors must be non-empty whenever it is
     * present.
     */
    private fun onFetchBundleSuccess(baseResponse: BaseBundleModel?) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        // Stops here only when an error message was actually shown
        baseResponse?.errors?.let { errors ->
            errors[0].getMessage()?.let { message -> getMvpView()?.onError(message) }?.let { return }
        }

        // Any key in data counts as a bundle; the values are not inspected here.
        baseResponse?.data?.keys?.let {
            if (it.isNotEmpty()) {
                baseResponse?.let {
                    getMvpView().showBundle(baseResponse)
                }
                return
            }
        }

        getMvpView().hideLoading()
        getMvpView().showNoBundle()
    }

    /**
     * Only the loading indicator is updated here; the view gets neither an error nor a no-bundle
     * callback.
     */
    private fun onFetchBundleError(courseId: String?, e: Throwable) {
        getMvpView().hideLoading()

        Bundle().apply {
            putSerializable("FETCH_BUNDLE_COURSE", courseId)
        }
    }

    /**
     * The response body is not inspected; any successful emission counts as a completed purchase.
     */
    private fun onPurchaseSuccess(baseResponse: SubscribeCartResponseModel) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        getMvpView().showPurchaseSuccess()
    }

    /**
     * Stores every purchase argument under PARAM_ keys that onRetry reads back by the same names,
     * so a key renamed in one place must be renamed in both.
     */
    private fun onPurchaseError(
        orderId: String?,
        razorpayTransactionId: String,
        amount: Long,
        selectedStateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        couponCode: String?,
        e: Throwable
    ) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()

        val bundle = Bundle().apply {
            putString("PARAM_ORDER_ID", orderId)
            putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
            putLong("PARAM_AMOUNT", amount)
            putString("PARAM_SELECTED_STATE_NAME", selectedStateName)
            putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
            putString("PARAM_REDEMPTION_ID", redemptionId)
            putString("PARAM_COUPON_CODE", couponCode)
        }

        // A failure that is not a RetrofitException is passed as null. The action string must
        // match the branch in onRetry.
        handleApiError(e as? RetrofitException, bundle, "API_PURCHASE_COURSE")
    }

    /**
     * Runs the base handling first, then repeats the call named by action. Any other action, or a
     * null bundle in the purchase branch, does nothing further.
     */
    override fun onRetry(bundle: Bundle?, action: String?) {
        super.onRetry(bundle, action)
        when (action) {
            "FETCH_BUNDLE_COURSE" -> fetchBundleCourse(bundle?.getSerializable("FETCH_BUNDLE_COURSE") as String?)
            "API_PURCHASE_COURSE" -> bundle?.run {
                // getString returns the supplied default when the stored value is null, so a null
                // orderId, state, redemptionId or couponCode comes back as that default rather
                // than null. getLong and getInt give 0 for missing keys.
                val orderId = getString("PARAM_ORDER_ID", "")
                val razorpayTransactionId = getString("PARAM_TRANSACTION_ID", "")
                val amount = getLong("PARAM_AMOUNT")
                val selectedStateName = getString("PARAM_SELECTED_STATE_NAME", "")
                val isCouponApplied = getInt("PARAM_IS_COUPON_APPLIED")
                val redemptionId = getString("PARAM_REDEMPTION_ID", "")
                val couponCode = getString("PARAM_COUPON_CODE", "")
                purchaseCourse(
                    orderId,
                    razorpayTransactionId,
                    amount,
                    selectedStateName,
                    isCouponApplied,
                    redemptionId,
                    couponCode
                )
            }
        }
    }

    /**
     * A first error with a message replaces the coupons with onError. A null response, or errors
     * whose first message is null, still reaches showCoupons, and errors must be non-empty when
     * present since index 0 is read.
     */
    private fun onFetchCouponsSuccess(response: CourseCouponsModel?) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        val errorMessage = response?.errors?.let { errors -> errors[0].getMessage() }
        if (errorMessage != null) {
            getMvpView().onError(errorMessage)
            return
        }
        getMvpView().showCoupons(response)
    }

    /**
     * Hides loading only; the failure is not reported to the view.
     */
    private fun onFetchCouponsError(error: Throwable) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
    }

    /**
     * The orderId from the cart data may be null and is passed through together with the response
     * status.
     */
    private fun onRedeemSuccess(response: CartResponseModel) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        getMvpView().showOrderStatus(response.data?.orderId, response.status)
    }

    /**
     * Only a RetrofitException with a non-null message reaches onError; other failures just hide
     * loading.
     */
    private fun onRedeemError(e: Throwable) {
        if (!isViewAttached()) return
        getMvpView().hideLoading()
        (e as? RetrofitException)?.getErrorMessage()?.let {
            getMvpView().onError(it)
        }
    }

    companion object
}
