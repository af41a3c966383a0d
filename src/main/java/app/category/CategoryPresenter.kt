/*
 * Loads categories and creates subcategories through DataManager, running each request on the io
 * scheduler and delivering results to the view on the ui scheduler. Each call shows progress
 * first. On success it dismisses progress and passes the data to the view, dropping the result if
 * the view has detached. On failure a 406 shows the server message directly; other errors go to
 * handleApiError with a bundle and a tag, and onRetry reads that bundle back to repeat the
 * matching call. buildIdArray and buildCreateSubCategoryRequest shape the request arguments.
 */
package app.category

import android.os.Bundle
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.Gson
import javax.inject.Inject

class CategoryPresenter<V : CategoryView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CategoryPresenterContract<V> {

    /**
     * Sends the parent id wrapped as a one-element array string, or an empty string for -1; see
     * buildIdArray.
     */
    override fun fetchCategories(parentId: Int) {
        mvpView.showProgress()

        // Adding the subscription to compositeDisposable means it is disposed together with the
        // presenter's other subscriptions when that container is cleared.
        compositeDisposable.add(
            dataManager.getCategories(
                dataManager.orgId,
                1,
                this.buildIdArray(parentId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) {
                            return@subscribe
                        }

                        mvpView.dismissProgress()
                        // categories may be null when the response has no data, and the view
                        // receives that null as is.
                        mvpView.showCategories(response.data?.categories)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.dismissProgress()
                        // Throwables that are not RetrofitException become null here, so they
                        // always take the handleApiError branch.
                        val retrofitException = if (throwable is RetrofitException) throwable else null
                        // A 406 carries a message meant for the user, so it is shown as is; other
                        // errors keep the arguments in a bundle so onRetry can repeat the same
                        // call.
                        if (retrofitException != null && retrofitException.statusCode() == 406) {
                            mvpView.showError(retrofitException.errorMessage)
                        } else {
                            val bundle = Bundle()
                            bundle.putInt(PARAM_CATEGORY_ID, parentId)
                            handleApiError(retrofitException, bundle, API_GET_CAT)
                        }
                    }
                )
        )
    }

    override fun createSubCategory(parentId: Int, name: String) {
        mvpView.showProgress()
        compositeDisposable.add(
            dataManager.createSubCategories(
                dataManager.orgId,
                this.buildCreateSubCategoryRequest(parentId, name)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.dismissProgress()
                        mvpView.showSubCategories(response.data.list)
                    },
                    { throwable ->
                        if (!isViewAttached) return@subscribe
                        mvpView.dismissProgress()
                        val retrofitException = if (throwable is RetrofitException) throwable else null
                        if (retrofitException != null && retrofitException.statusCode() == 406) {
                            mvpView.showError(retrofitException.errorMessage)
                        } else {
                            val bundle = Bundle()
                            bundle.putInt(PARAM_CATEGORY_ID, parentId)
                            bundle.putString(PARAM_NAME, name)
                            // Both parentId and name are saved so onRetry can rebuild the same
                            // request.
                            handleApiError(retrofitException, bundle, API_CREATE_SUB_CAT)
                        }
                    }
                )
        )
    }


    /**
     * Example: 12 gives "[12]", while -1 gives "".
     */
    fun buildIdArray(parentId: Int): String {
        return if (parentId != -1) "[$parentId]" else ""
    }

    /**
     * For parentId 7 and name Math the payload is {"parentId":7,"subcategoryList":["Math"]}; for
     * -1 only parentId is set and the list is left out.
     */
    fun buildCreateSubCategoryRequest(parentId: Int, name: String): JsonObject {
        val jsonPayload = JsonObject()
        jsonPayload.addProperty("parentId", parentId)
        if (parentId != -1) {
            val arrayList = ArrayList<String>()
            arrayList.add(name)
            jsonPayload.add("subcategoryList", Gson().toJsonTree(arrayList, CategoryNameListType().type).asJsonArray)
        }
        return jsonPayload
    }

    /**
     * Does nothing when the bundle is null or the tag matches neither request; a missing name
     * retries with an empty string.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (bundle != null) {
            when {
                API_CREATE_SUB_CAT == tag -> {
                    val categoryId = bundle.getInt(PARAM_CATEGORY_ID)
                    val name = bundle.getString(PARAM_NAME, "")
                    createSubCategory(categoryId, name)
                }
                API_GET_CAT == tag -> {
                    val parentId = bundle.getInt(PARAM_CATEGORY_ID)
                    fetchCategories(parentId)
                }
            }
        }
    }

    companion object {
        private const val API_GET_CAT = "API_GET_CAT"
        private const val API_CREATE_SUB_CAT = "API_CREATE_SUB_CAT"
        private const val PARAM_CATEGORY_ID = "PARAM_CATEGORY_ID"
        private const val PARAM_NAME = "PARAM_NAME"
    }

    /**
     * Captures the generic type ArrayList<String> so Gson serializes the name list as a JSON array
     * of strings.
     */
    class CategoryNameListType : TypeToken<ArrayList<String>>()
}
