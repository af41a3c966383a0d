/*
 * Validates a coupon code. applyCoupon builds a GraphQL request body from the stored access token
 * and the code, then sends it through the data manager on the io scheduler. The result reaches the
 * view on the ui scheduler, and the subscription is added to the shared composite disposable.
 */
package app.coupon2

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CouponPresenter<V : CouponView>@Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CouponPresenterContract<V> {

    /**
     * GraphQL query taking token and code; the trailing mapper block reshapes the response so that
     * a missing coupon yields an empty coupon list.
     */
    private val couponQuery = "query(\$token : String! ,\$code : String!){\n  withAuth(token:\$token){\n    user{\n      coupon(code:\$code)\n      {\n        id\n      }\n    }\n  }\n}\nmapper<safejs-\n       if(!data.withAuth.user.coupon){\n       return {data:{coupon:[]}} }\n      return {data: {coupon: data.withAuth.user.coupon}} -js>"

    override fun applyCoupon(code: String?) {
        compositeDisposable.add(
            dataManager.validateCoupon(buildCouponRequest(code))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // The first error message is shown as it is; otherwise a non-null response
                        // shows the coupon details and a null one falls back to the coupon error.
                        it?.errors?.get(0)?.message?.let { msg ->
                            mvpView?.showMessage(msg)
                        } ?: run {
                            if (it != null)
                                mvpView.showCouponDetails(it)
                            else
                                mvpView.showCouponError(code)
                        }
                    },
                    {
                        mvpView.showCouponError(code)
                    }
                )
        )
    }

    /**
     * Produces {variables:{token, code}, query}; a null code is added by Gson as a JSON null.
     */
    fun buildCouponRequest(code: String?): JsonObject {

        val requestPojo = JsonObject()

        val variablesJsonObject = JsonObject()
        variablesJsonObject.addProperty("token", dataManager.accessToken)
        variablesJsonObject.addProperty("code", code)
        requestPojo.add("variables", variablesJsonObject)

        requestPojo.addProperty("query", couponQuery)

        return requestPojo
    }

}
