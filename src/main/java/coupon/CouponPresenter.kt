/*
 * Runs the coupon screens. It pages through courses using merged filters, loads filter options,
 * and sends the create, update and filter-apply requests as GraphQL JSON bodies through the data
 * manager. Each request is an Rx chain added to the shared composite disposable, and its results
 * come back on the UI scheduler to the attached view. The offset, hasMore and loading fields keep
 * paging state between loadCourses calls. Call resetOffset, or pass reset, to start again from the
 * first page. When a coupon response carries errors, the first message is shown if it exists;
 * otherwise the view receives the model.
 */
package coupon

import android.text.TextUtils
import android.util.Log
import co.valmera.app.data.model.coupon.CouponCreateModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.hodor.lcvsw.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.valmera.app.data.DataManager
import filters.CourseFiltersResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

/**
 * The base presenter supplies dataManager, schedulerProvider, compositeDisposable and the
 * isViewAttached and getMvpView pair used by every handler below.
 */
class CouponPresenter<V : CouponView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MvpPresenter<V> {

    /**
     * Index of the next page to request. It moves forward by pageSize only after a full page
     * arrives, and resetOffset sets it back to 0.
     */
    var offset : Int = 0
    /**
     * True from the start of loadCourses until its response or error is handled while a view is
     * attached.
     */
    private var loading = false
    /**
     * Create mutation, with every variable filled by buildVariables. The mapper block after the
     * GraphQL body reshapes the response to data.coupon, which is null when fabricate is missing.
     */
    var createQuery = "mutation (\$token: String!, \$name: String!, \$code: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    fabricate {\n" +
            "      coupon(name: \$name, code: \$code, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.fabricate){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}\n" +
            "-js>\n"
    /**
     * Takes the same variables as createQuery, except that code is optional and selects the coupon
     * to change instead of being written. The mapper returns the nested update result as
     * data.coupon, or null when update or coupon is missing.
     */
    var updateQuery = "mutation (\$token: String!, \$code : String, \$name: String!, \$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, \$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, \$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, \$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, \$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], \$appliedFiltersCourses: [FilterSelectionProjection], \$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, \$isActive: Boolean!) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(name: \$name, startDateTime: \$startDateTime, endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: \$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: \$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" +
            "-js>\n"

    /**
     * Narrow update that only rewrites appliedFiltersCourses on the coupon selected by code.
     * buildValidateRequest uses it, and its response is mapped the same way as updateQuery.
     */
    var applyFiltersQuery = "mutation (\$token: String!, \$code : String, \$appliedFiltersCourses: [FilterSelectionProjection]) {\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(appliedFiltersCourses: \$appliedFiltersCourses) {\n" +
            "        name\n" +
            "        id\n" +
            "        code\n" +
            "        org {\n" +
            "          id\n" +
            "          name\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}}\n" +
            "mapper<safejs-\n" +
            "if(!data.mutationWithAuth.update || !data.mutationWithAuth.update.coupon){\n" +
            "  return {data:{coupon:null}}\n" +
            "}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n" +
            "-js>\n"

    /**
     * Sent as the page size, and also the threshold that decides hasMore.
     */
    var pageSize: Int = 20
    private var hasMore = true

    /**
     * Fetches one page of courses. Every user filter key is copied into the user map, and when
     * filters is non-null it is also taken out of the generic map, so the server sees it only as a
     * user filter.
     */
    override fun loadCourses(reset: Boolean, searchText: String?, filters: HashMap<String, String>?, userFilters: HashMap<String, String>?, extraFilters: HashMap<String, String>?
    ) {
        // With no view attached, nothing is requested and neither loading nor offset changes.
        if (!isViewAttached) return
        getMvpView()?.showLoading()
        loading = true
        // Resetting before the request makes this call start from offset 0 with hasMore set to
        // true.
        if (reset) resetOffset()
        // Adds a default sortId to the caller's own map when it has none. A null userFilters gets
        // no sortId at all.
        if (userFilters != null && !userFilters.containsKey("sortId")) {
            userFilters["sortId"] = "[18]"
        }
        val mapUserFilters = HashMap<String, String>()
        val mapGenericFilters = HashMap<String, String>()
        filters?.entries?.forEach {
            mapGenericFilters[it.key] = it.value
        }
        // These two entries are set after the copy, so they overwrite any caller values stored
        // under the same keys.
        mapGenericFilters["tabCategoryId"] = "1"
        mapGenericFilters["filterId"] = ""
        userFilters?.entries?.forEach {
            // The removal only happens when filters is non-null. With filters null, a user key
            // named tabCategoryId or filterId is sent in both maps.
            if (filters != null && mapGenericFilters.containsKey(it.key)) {
                mapGenericFilters.remove(it.key)
            }
            mapUserFilters[it.key] = it.value
        }


        // An empty search text, or the word null in any letter case, is sent as null, so no search
        // term is applied.
        compositeDisposable.add(dataManager.getCourses( dataManager.getAccessToken(), offset, pageSize, if (TextUtils.isEmpty(searchText) || searchText.equals("null", true)) null else searchText, mapGenericFilters, mapUserFilters
                ).observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io()).subscribe({
                    // A response that arrives after the view detaches is dropped, and loading
                    // stays true.
                    if (!isViewAttached) return@subscribe
                    getMvpView()?.hideLoading()
                    loading = false
                    val courses = it.data?.courses
                    // Example with pageSize 20: a page of 20 moves offset from 0 to 20 and keeps
                    // hasMore true. A page of 7 sets hasMore false and leaves offset alone. A null
                    // course list changes neither.
                    if (courses != null) {
                        if (courses.size < pageSize) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += pageSize
                        }
                    }
                    // The reset flag is passed on so the view can replace its list instead of
                    // appending to it. This call also runs when courses is null.
                    getMvpView()?.onCoursesLoaded(reset, it)
                }) { if (!isViewAttached) return@subscribe
                    getMvpView()?.hideLoading()
                    loading = false
                    getMvpView()?.showToast(R.string.something_went_wrong)

                })
    }

    /**
     * Picks the update or create mutation from isUpdate and submits it. There is no attached-view
     * check, and the handlers reach the view through safe calls.
     */
    override fun createCoupon(model: CouponCreateModel?, isUpdate: Boolean) {
        compositeDisposable.add(dataManager.submitCouponMutation(buildCreateRequest(model, isUpdate)).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ handleCreateResult(it) },
                { e ->
                    handleCreateError(e)
                }))
    }

    /**
     * Requests generic filters of the given type under the storeSortAndFilter key and passes them
     * to the view.
     */
    override fun applyFilters(filterType: Int) {
        if (!isViewAttached) return
        getMvpView()?.showLoading()
        compositeDisposable.add(
            dataManager
                .getGenericFilters(dataManager.getAccessToken(), "storeSortAndFilter", filterType)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(object : Consumer<CourseFiltersResponse> {
                    override fun accept(genericFiltersModel: CourseFiltersResponse) {
                        if (!isViewAttached) return
                        // Filters are delivered before the loader is hidden.
                        getMvpView()?.onFiltersLoaded(genericFiltersModel)
                        getMvpView()?.hideLoading()
                    }
                },
                    object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                            // On error, the loader is hidden and the view gets no other callback.
                            if (!isViewAttached) return
                            getMvpView()?.hideLoading()
                            if (t is RetrofitException) {
                            }

                        }
                    })
        )
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * False once a page shorter than pageSize has arrived, until resetOffset or setHasMore(true)
     * is called.
     */
    override fun canLoadMore(): Boolean {
        return hasMore
    }

    fun setLoading(bool: Boolean) {
        loading = bool
    }

    /**
     * loadCourses calls this when reset is true.
     */
    fun resetOffset() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(bool: Boolean) {
        hasMore = bool
    }

    /**
     * Stops after showing the first error's message. If that message is null, or no view is
     * attached, it falls through and passes the model to onCouponCreated, the same as for a null
     * model.
     */
    private fun handleCreateResult(it: CouponBaseModel?) {
        if (it?.errors != null) {
            // null when there was no message or no view to show it on
            val shown = it.errors[0].message?.let { errorMessage ->
                getMvpView()?.showError(errorMessage)
            }
            if (shown != null) return
        }
        getMvpView()?.onCouponCreated(it)
    }

    /**
     * Every transport or parsing failure ends in the same generic toast, and the throwable is
     * never inspected.
     */
    private fun handleCreateError(e: Throwable?) {
        getMvpView()?.showToast(R.string.something_went_wrong)
    }

    /**
     * Sends applyFiltersQuery to write the given course filter projection onto the coupon with
     * this code. The returned coupon goes to onCouponValidated.
     */
    override fun validateCoupon(coursesProjectionArray: JsonArray, couponCode: String) {
        compositeDisposable.add(
            dataManager.submitCouponMutation(buildValidateRequest(coursesProjectionArray, couponCode))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    handleValidateResult(it)
                },
                    {
                        handleValidateError(it)
                    })
        )
    }

    /**
     * Follows the same error rule as handleCreateResult, but ends in onCouponValidated.
     */
    private fun handleValidateResult(it: CouponBaseModel?) {
        if (it?.errors != null) {
            // null when there was no message or no view to show it on
            val shown = it.errors[0].message?.let { errorMessage ->
                getMvpView()?.showError(errorMessage)
            }
            if (shown != null) return
        }
        getMvpView()?.onCouponValidated(it)
    }

    private fun handleValidateError(e: Throwable?) {
        getMvpView()?.showToast(R.string.something_went_wrong)
    }

    /**
     * Wraps the chosen mutation text and the output of buildVariables into a query plus variables
     * body. Both mutations get the same variables, and code selects the coupon when updating.
     */
    fun buildCreateRequest(model: CouponCreateModel?, isUpdate: Boolean): JsonObject {
        val payload = JsonObject()
        if (isUpdate) {
            payload.addProperty("query", updateQuery)
        } else {
            payload.addProperty("query", createQuery)
        }
        payload.add("variables", buildVariables(model))
        return payload
    }

    /**
     * Builds a body holding only token, code and appliedFiltersCourses. Gson stores a null code or
     * projection as JSON null.
     */
    fun buildValidateRequest(coursesProjection: JsonArray?, couponCode: String?): JsonObject {
        val payload = JsonObject()
        payload.addProperty("query", applyFiltersQuery)
        val body = JsonObject()
        body.addProperty("token", dataManager.getAccessToken())
        body.addProperty("code", couponCode)
        body.add("appliedFiltersCourses", coursesProjection)
        payload.add("variables", body)
        return payload
    }

    /**
     * Maps each model field to the mutation variable of the same name. With a null model, every
     * field except token becomes JSON null. courseIds and userIds are never set, so those optional
     * variables are left out.
     */
    fun buildVariables(model: CouponCreateModel?): JsonObject {
        val payload = JsonObject()
        payload.addProperty("token", dataManager.getAccessToken())
        payload.addProperty("discountType", model?.discountType)
        payload.addProperty("creditMode", model?.creditMode)
        payload.addProperty("amount", model?.amount)
        payload.addProperty("maxAmount", model?.maxAmount)
        payload.addProperty("startDateTime", model?.startDateTime)
        payload.addProperty("endDateTime", model?.endDateTime)
        payload.addProperty("minimumCartValueAllowed", model?.minimumCartValueAllowed)
        payload.addProperty("name", model?.name)
        payload.addProperty("code", model?.code)
        payload.addProperty("couponType", model?.couponType)
        payload.addProperty("isApplicableToAllCourses", model?.isApplicableToAllCourses)
        payload.addProperty("isApplicableToAllStudents", model?.isApplicableToAllStudents)
        payload.addProperty("totalLimit", model?.totalLimit)
        payload.addProperty("userLimit", model?.userLimit)
        payload.addProperty("isVisible", model?.isVisible)
        payload.add("appliedFiltersCourses", model?.appliedFiltersCourses)
        // appliedFiltersUsers is always sent as JSON null.
        payload.add("appliedFiltersUsers", null)
        payload.addProperty("isActive", model?.isActive ?: null)
        // The token is removed from a deep copy, so the returned payload still carries it.
        Log.d("COUPON_COURSE", "variables: ${payload.deepCopy().apply { remove("token") }}  ")
        return payload


    }

}
