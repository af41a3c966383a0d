/*
 * Loads a tutor's coupons page by page and enables, disables or deletes single coupons through
 * GraphQL-style requests, reporting results to a CouponListingView. Each request is a JsonObject
 * holding a query string and a variables object with the access token. DataManager sends it on the
 * io scheduler, results return on the ui scheduler, and subscriptions are held in the shared
 * CompositeDisposable. Paging state lives in offset, isLoading and hasMore: fetchCoupons sets
 * isLoading, and the response path clears it and advances offset only after a full page.
 */
package app.coupon

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.data.DataManager
import javax.inject.Inject
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import co.valmera.app.utils.SchedulerProvider

class CouponListingPresenter<V : CouponListingView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponPresenterContract<V> {

    /**
     * Start index sent with the next list request. It grows by pageSize after each full page and
     * returns to 0 on refresh.
     */
    private var offset = 0
    /**
     * Used both as the limit sent to the server and as the size that tells a full page from the
     * last one.
     */
    private var pageSize = 20
    /**
     * True from the start of fetchCoupons until its response or error arrives.
     */
    private var isLoading = false
    /**
     * Becomes false once a page shorter than pageSize arrives. resetOffset sets it back to true.
     */
    private var hasMore = true

    override fun fetchCoupons(isRefresh: Boolean, search: String?) {
        // While no view is attached, nothing is requested and isLoading is left untouched.
        if (!isViewAttached) return

        mvpView?.showLoading()
        setLoading(true)

        // Resetting before buildListRequest runs makes a refresh ask for offset 0. For example,
        // after two full pages offset is 40, and a refresh sends 0 instead.
        if (isRefresh) {
            resetOffset()
        }

        compositeDisposable.add(
            dataManager.fetchCouponList(buildListRequest(search))
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe(object : Consumer<CouponListingBaseModel?> {
                    // isLoading is cleared on every outcome, so an error response, a failure or a
                    // detached view does not block further paging.
                    override fun accept(response: CouponListingBaseModel?) {
                        onPageRequested(1)
                        setLoading(false)
                        if (!isViewAttached) return

                        mvpView?.hideLoading()

                        // let yields Unit only when the first error has a message and the view
                        // received it, so the comparison ends handling once that error is shown.
                        // Otherwise the response goes on to the page handler.
                        if (response?.errors?.get(0)?.message?.let { message ->
                                mvpView?.onError(message)
                            } != null) return

                        handleCouponsResponse(isRefresh, response, search)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        setLoading(false)
                        // An attached view gets its spinner hidden and receives the throwable's
                        // message.
                        if(isViewAttached){
                            mvpView?.hideLoading()
                            mvpView?.onError(t.message)
                        }else{
                            return
                        }
                    }
                })
        )
    }

    /**
     * Built when the fetch is issued, so it carries the offset as it stands at that moment. Gson
     * writes a null search as JSON null.
     */
    fun buildListRequest(search: String?): JsonObject = JsonObject().apply {
        add("variables", JsonObject().apply {
            addProperty("token", dataManager.getAccessToken())
            addProperty("offset",offset)
            addProperty("limit",pageSize)
            addProperty("search",search)
        })
        addProperty("query", couponListQuery)
    }

    private fun handleCouponsResponse(
        isRefresh: Boolean,
        response: CouponListingBaseModel?,
        search: String?,
    ) {
        setLoading(false)
        // Example with pageSize 20: a page of 20 coupons moves offset from 0 to 20 and keeps
        // hasMore true. A page of 7 sets hasMore false and leaves offset where it was. A response
        // without a coupon list changes neither value.
        response?.data?.coupons?.let { list ->
            if (list.size < pageSize) {
                setHasMore(false)
            } else {
                setHasMore(true)

                offset += pageSize
            }
        }

        // The view receives the response in every case, together with the isRefresh and search
        // values of this call.
        mvpView?.onCouponsFetched(
            isRefresh, response, search
        )
    }

    /**
     * Unlike fetchCoupons, this neither checks for an attached view nor touches isLoading. Each
     * call starts its own request.
     */
    override fun updateCouponStatus(code: String?, isEnabled: Boolean) {
        compositeDisposable.add(
            dataManager.updateCouponStatus(buildUpdateRequest(code, isEnabled))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> handleStatusUpdateResult(isEnabled, response) },
                    { throwable -> handleStatusUpdateError(throwable) }
                )
        )
    }

    override fun deleteCoupon(code: String?) {
        compositeDisposable.add(
            dataManager.deleteCoupon(buildDeleteRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response -> handleDeleteResult(response)},
                    { throwable -> handleDeleteError(throwable) }
                )
        )
    }

    /**
     * Wraps updateCouponStatusQuery with its variables. The caller's isEnabled is sent as
     * isActive.
     */
    fun buildUpdateRequest(code: String?, isEnabled: Boolean?): JsonObject = JsonObject().apply {
        addProperty("query", updateCouponStatusQuery)
        add("variables", buildUpdateVariables(code, isEnabled))
    }

    fun buildDeleteRequest(code: String?): JsonObject = JsonObject().apply {
        addProperty("query", deleteCouponQuery)
        add("variables", buildDeleteVariables(code))
    }

    /**
     * Gson writes a null code or isEnabled as JSON null.
     */
    fun buildUpdateVariables(code: String?, isEnabled: Boolean?): JsonObject = JsonObject().apply {
        addProperty("token", dataManager.getAccessToken())
        addProperty("code", code)
        addProperty("isActive", isEnabled)
    }

    fun buildDeleteVariables(code: String?): JsonObject = JsonObject().apply {
        addProperty("token", dataManager.getAccessToken())
        addProperty("code", code)
    }

    /**
     * Uses the same error rule as fetchCoupons: if a first error message is shown, handling stops.
     * Otherwise the view is told this was not a delete and receives the requested state.
     */
    private fun handleStatusUpdateResult(isEnabled: Boolean, response: CouponBaseModel?) {
        if (response?.errors?.get(0)?.message?.let { mvpView?.onError(it) } != null) {
            return
        }
        mvpView?.onCouponActionFallback(response, false, isEnabled)
    }

    private fun handleStatusUpdateError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    private fun handleDeleteResult(response: CouponBaseModel?) {
        if (response?.errors?.get(0)?.message?.let { mvpView?.onError(it) } != null) {
            return
        }

        // Flags the result as a delete. The enabled value passed here is always false.
        mvpView?.onCouponActionFallback(response, true, false)
    }

    private fun handleDeleteError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    fun onPageRequested(page: Int) {
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * GraphQL mutation that deletes the coupon with the given code. It is followed by a mapper
     * section that reduces the response to the coupon node or null.
     */
    var deleteCouponQuery: String = "mutation(\$token: String!,\$code: String! ){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update{\n" +
            "      coupon(code:\$code){\n" +
            "        deleteCoupon\n" +
            "        \n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon : null ;\n" +
            "-js> "
    /**
     * Sets isActive on the coupon with the given code and asks back only its id. The mapper keeps
     * the update node or null.
     */
    var updateCouponStatusQuery: String = "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n" +
            "  mutationWithAuth(token:\$token){\n" +
            "    update{\n" +
            "      coupon(code:\$code){\n" +
            "       update(isActive:\$isActive){\n" +
            "        id\n" +
            "      }\n" +
            "        \n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
            "-js> "
    /**
     * Reads one page of the tutor's coupons using limit, offset and search, plus the user's
     * language and region. The mapper passes the list through couponListing and attaches a total
     * count read from a key built from the tutor id.
     */
    var couponListQuery: String = "query (\$token: String!, \$limit : Int,  \$offset : Int,\$search : String ) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user {\n" +
            "      language\n" +
            "      region\n" +
            "      tutor{\n" +
            "        id\n" +
            "        coupons(limit:\$limit, offset: \$offset, couponType:ALL, courseIds:[], userIds: [], search:\$search ){\n" +
            "       id\n" +
            "       name\n" +
            "       code\n" +
            "       startDateTime\n" +
            "       endDateTime\n" +
            "       amount\n" +
            "       maxAmount\n" +
            "       couponType\n" +
            "       discountType\n" +
            "       isActive\n" +
            "       isDeleted\n" +
            "       isExpired\n" +
            "       isLifetime\n" +
            "       isExhausted\n" +
            "       isEditable\n" +
            "       redeemCount(state: SETTLED)\n" +
            "         \n" +
            "        }\n" +
            "      }\n" +
            "      \n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "const totalCount = data[\"tutor_\"+data.withAuth.user.tutor.id+\"_coupons_total\"]\n" +
            "data = couponListing(data.withAuth.user.tutor.coupons, totalCount, data.withAuth.user.language, data.withAuth.user.region);\n" +
            "if(data!=null){\n" +
            "data.totalCount = totalCount;}\n" +
            "-js>"

    /**
     * Also re-enables hasMore, so paging resumes after a list that had run out.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)
    }



}
