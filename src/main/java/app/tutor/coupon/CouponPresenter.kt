/*
 * Drives a coupon screen by turning each view action into a GraphQL request. A build method pairs
 * one of the query strings with a variables object, the matching DataManager call sends that
 * payload, and a private handler routes the reply to the view. Every request is subscribed on the
 * io scheduler, observed on the ui scheduler and held in the shared compositeDisposable, so
 * clearing that container drops pending requests and their callbacks. Each variables object
 * carries the stored token, the coupon code and at most one changed field. A reply whose first
 * error has a message goes to showError, and a thrown failure goes to onError.
 */
package app.tutor.coupon

import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.valmera.app.utils.SchedulerProvider

class CouponPresenter<V : CouponView>@Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), CouponMvpPresenter<V> {

    /**
     * Deletes the coupon named by $code under the caller's token. The mapper block after the query
     * reduces the reply to the coupon node, or to null when the server returns no coupon.
     */
    var deleteCouponQuery = "mutation(\$token: String!,\$code: String! ){\n" +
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
     * Sets isActive but selects only id, so the reply does not echo the new state.
     * updateCouponActive therefore keeps the requested value itself and hands it to the view.
     */
    var updateActiveQuery = "mutation(\$token: String!,\$code: String!,\$isActive : Boolean){\n" +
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
     * Has the same shape as updateActiveQuery but sets totalLimit. $totalLimit is a nullable Int,
     * which matches the Int? that buildTotalLimitVariables may write as JSON null.
     */
    var totalLimitQuery = "mutation (\$token: String!,\$code: String!,\$totalLimit:Int,){\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    update{\n" +
            "      coupon(code:\$code) {\n" +
            "        update(totalLimit:\$totalLimit){\n" +
            "          id\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
            "-js> "

    /**
     * Sets userLimit on the same update path. The view learns which limit changed from the type
     * code passed in onUserLimitUpdated, not from this reply.
     */
    var userLimitQuery = "mutation (\$token: String!,\$code: String!,\$userLimit:Int,){\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    update{\n" +
            "      coupon(code:\$code) {\n" +
            "        update(userLimit:\$userLimit){\n" +
            "          id\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
            "-js> "

    /**
     * Sets minimumCartValueAllowed as a Float. Variables bind by name, so the key written in
     * buildMinCartVariables must spell $minimumCartValueAllowed exactly.
     */
    var minCartValueQuery = "mutation (\$token: String!,\$code: String!,\$minimumCartValueAllowed:Float,){\n" +
            "  mutationWithAuth(token: \$token) {\n" +
            "    update{\n" +
            "      coupon(code:\$code) {\n" +
            "        update(minimumCartValueAllowed:\$minimumCartValueAllowed){\n" +
            "          id\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "mapper<safejs-\n" +
            "data = data.mutationWithAuth.update.coupon ? data.mutationWithAuth.update.coupon.update : null ;\n" +
            "-js> "

    /**
     * Reads the coupon through the user node so the mapper can compare the creator's id with the
     * user's id. When they match, createdBy becomes "Created by " + name + " (Self)"; otherwise it
     * is just "Created by " + name. The mapper also passes the coupon, the user's language and the
     * user's region to couponUsed, then copies amount and discountType (as type) onto the result.
     * When the user has no such coupon, the mapper yields null.
     */
    var couponDetailsQuery = "query (\$token: String!,\$code : String) {\n" +
            "  withAuth(token: \$token) {\n" +
            "    user{\n" +
            "      id\n" +
            "      language\n" +
            "      region\n" +
            "      coupon(code:\$code){\n" +
            "          code\n" +
            "          amount\n" +
            "          discountType\n" +
            "          maxAmount\n" +
            "          couponType\n" +
            "          name\n" +
            "        totalLimit\n" +
            "        isActive\n" +
            "        userCount\n" +
            "        userLimit\n" +
            "        courseCount\n" +
            "        minimumCartValueAllowed\n" +
            "        startDateTime\n" +
            "        endDateTime\n" +
            "        isExhausted\n" +
            "        isApplicableToAllCourses\n" +
            "        redeemCount(state: SETTLED)\n" +
            "        createdBy {\n" +
            "           id\n" +
            "           name\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "\n" +
            "\n" +
            "mapper<safejs-\n" +
            "if (data.withAuth.user.coupon) {\n" +
            "const temp = data.withAuth.user.coupon;\n" +
            "  const postText = temp.createdBy.id === data.withAuth.user.id ? ' (Self)': '';\n" +
            "  data = couponUsed(data.withAuth.user.coupon, data.withAuth.user.language, data.withAuth.user.region);\n" +
            "  data.createdBy = \"Created by \" + temp.createdBy.name + postText ;\n" +
            "  data.amount = temp.amount;\n" +
            "  data.type = temp.discountType\n" +
            "; } else {\n" +
            "    data = null;\n" +
            "  }\n" +
            "-js>"

    /**
     * Sends the details payload through dataManager.validateCoupon. A reply goes to
     * onCouponDetailsResponse, and a thrown error goes to onCouponDetailsError.
     */
    override fun fetchCouponDetails(couponCode : String?) {
        compositeDisposable.add(dataManager
            .validateCoupon(buildCouponDetailsQuery(couponCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onCouponDetailsResponse(it)
            }, {
                onCouponDetailsError(it)
            }))
    }

    /**
     * A clean reply reaches the view as onCouponUpdated with isDeleted true and isActive false, so
     * deletion shares the callback used by the active toggle.
     */
    override fun deleteCoupon(couponCode : String?) {
        compositeDisposable.add(dataManager
            .deleteCoupon(buildDeleteCouponQuery(couponCode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                    onDeleteCouponResponse(it)
            }, {
                onDeleteCouponError(it)
            }))
    }

    /**
     * The reply is tagged as limit type 1 in onTotalLimitUpdated before it reaches the view.
     */
    override fun updateTotalLimit(couponCode : String?, totalLimit :Int?) {
        compositeDisposable.add(dataManager
            .mutateTotalLimit(buildTotalLimitQuery(couponCode, totalLimit))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onTotalLimitUpdated(it)
            }, {
                onTotalLimitError(it)
            }))
    }

    override fun updateMinCartValue(couponCode : String?, minCartValue :Float?) {
        compositeDisposable.add(dataManager
            .mutateMinCartValue(buildMinCartQuery(couponCode, minCartValue))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onMinCartValueUpdated(it)
            }, {
                onMinCartValueError(it)
            }))
    }

    override fun updateUserLimit(couponCode : String?, userLimit :Int?) {
        compositeDisposable.add(dataManager
            .mutateUserLimit(buildUserLimitQuery(couponCode, userLimit))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onUserLimitUpdated(it)
            }, {
                onUserLimitError(it)
            }))
    }

    /**
     * isActive is captured here and passed to onUpdateActiveResponse, because the mutation's reply
     * carries only the coupon id.
     */
    override fun updateCouponActive(couponCode: String?, isActive : Boolean) {
        compositeDisposable.add(dataManager
            .updateCouponStatus(buildUpdateActiveQuery(couponCode, isActive))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                onUpdateActiveResponse(isActive, it)
            }, {
                onUpdateActiveError(it)
            }))
    }

    /**
     * Builds one JSON body of the form {"query": couponDetailsQuery, "variables": {token, code}},
     * so the query text and its variables travel together.
     */
    fun buildCouponDetailsQuery(couponCode : String?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("query",couponDetailsQuery)
        payload.add("variables",buildCodeVariables(couponCode))
        return payload
    }

    fun buildDeleteCouponQuery(couponCode : String?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("query",deleteCouponQuery)
        payload.add("variables",buildCodeVariables(couponCode))
        return payload
    }

    /**
     * For code "SAVE10" and 499.0f, the payload is {"query": minCartValueQuery, "variables":
     * {"token": stored token, "code": "SAVE10", "minimumCartValueAllowed": 499.0}}.
     */
    fun buildMinCartQuery(couponCode : String?, minCartValue : Float?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("query",minCartValueQuery)
        payload.add("variables",buildMinCartVariables(couponCode, minCartValue))
        return payload
    }

    fun buildUserLimitQuery(couponCode : String?, userLimit : Int?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("query",userLimitQuery)
        payload.add("variables",buildUserLimitVariables(couponCode, userLimit))
        return payload
    }

    fun buildTotalLimitQuery(couponCode : String?, totalLimit : Int?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("query",totalLimitQuery)
        payload.add("variables",buildTotalLimitVariables(couponCode, totalLimit))
        return payload
    }

    /**
     * isActive is nullable here, although updateCouponActive always passes a non-null Boolean.
     */
    fun buildUpdateActiveQuery(couponCode : String?, isActive: Boolean?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("query",updateActiveQuery)
        payload.add("variables",buildCouponVariables(couponCode, isActive))
        return payload
    }

    /**
     * Reads the token from dataManager on every build, so a payload carries whatever token is
     * stored at call time. Gson's addProperty writes a null couponCode as JSON null rather than
     * dropping the key.
     */
    fun buildCodeVariables(couponCode : String?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("token",dataManager.getToken())
        payload.addProperty("code", couponCode)
        return payload
    }

    fun buildUserLimitVariables(couponCode : String?, userLimit: Int?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("token",dataManager.getToken())
        payload.addProperty("code", couponCode)
        payload.addProperty("userLimit", userLimit)
        return payload
    }

    /**
     * The totalLimit key binds $totalLimit in totalLimitQuery, and a null Int becomes JSON null.
     */
    fun buildTotalLimitVariables(couponCode : String?, totalLimit: Int?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("token",dataManager.getToken())
        payload.addProperty("code", couponCode)
        payload.addProperty("totalLimit", totalLimit)
        return payload
    }

    fun buildMinCartVariables(couponCode : String?, minCartValue: Float?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("token",dataManager.getToken())
        payload.addProperty("code", couponCode)
        // Uses the server's field name rather than minCartValue, because the query declares
        // $minimumCartValueAllowed.
        payload.addProperty("minimumCartValueAllowed", minCartValue)
        return payload
    }

    fun buildCouponVariables(couponCode : String?,isActive: Boolean?) : JsonObject {
        val payload = JsonObject()
        payload.addProperty("token",dataManager.getToken())
        payload.addProperty("code", couponCode)
        // The isActive key binds $isActive in updateActiveQuery, and a null Boolean is sent as
        // JSON null.
        payload.addProperty("isActive",isActive)
        return payload
    }

    /**
     * If the reply's first error has a message, that message goes to showError. Otherwise,
     * including when response or errors is null, the whole response goes to onCouponDetailsLoaded.
     * Only the first error is ever read.
     */
    private fun onCouponDetailsResponse(response: CouponBaseModel?) {
        response?.errors?.get(0)?.message?.let { mvpView?.showError(it) }
            ?: mvpView.onCouponDetailsLoaded(response)
    }

    /**
     * Failures raised in the Rx chain land here, and only the throwable's message, possibly null,
     * reaches onError.
     */
    private fun onCouponDetailsError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    /**
     * Uses the same first-error check as onCouponDetailsResponse. A reply without an error message
     * is reported with isDeleted true.
     */
    private fun onDeleteCouponResponse(response: CouponBaseModel?) {
        response?.errors?.get(0)?.message?.let { mvpView?.showError(it) }
            ?: mvpView.onCouponUpdated(response, true, false)
    }

    private fun onDeleteCouponError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    // Limit types: 0 = minimum cart value, 1 = total limit, 2 = user limit
    private fun onMinCartValueUpdated(response: CouponBaseModel?) {
        // A reply without an error message is reported as type 0, so the view can tell which field
        // the response belongs to.
        response?.errors?.get(0)?.message?.let { mvpView?.showError(it) }
            ?: mvpView.onCouponLimitUpdated(response, 0)
    }

    private fun onMinCartValueError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    private fun onUserLimitUpdated(response: CouponBaseModel?) {
        // Uses the same first-error check, then reports the reply as type 2.
        response?.errors?.get(0)?.message?.let { mvpView?.showError(it) }
            ?: mvpView.onCouponLimitUpdated(response, 2)
    }

    private fun onUserLimitError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    private fun onTotalLimitUpdated(response: CouponBaseModel?) {
        // Uses the same first-error check, then reports the reply as type 1.
        response?.errors?.get(0)?.message?.let { mvpView?.showError(it) }
            ?: mvpView.onCouponLimitUpdated(response, 1)
    }

    private fun onTotalLimitError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

    /**
     * The view receives the isActive value the request asked for, paired with isDeleted false,
     * since the reply itself holds only an id.
     */
    private fun onUpdateActiveResponse(isActive : Boolean, response: CouponBaseModel?) {
        response?.errors?.get(0)?.message?.let { mvpView?.showError(it) }
            ?: mvpView.onCouponUpdated(response, false, isActive)
    }

    private fun onUpdateActiveError(throwable: Throwable?) {
        mvpView?.onError(throwable?.message)
    }

}
