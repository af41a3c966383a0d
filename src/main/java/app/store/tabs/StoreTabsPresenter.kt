/*
 * Loads the store tabs for a StoreTabsMvpView. fetchStoreTabs sends a JSON payload of query text
 * plus variables, namely the access token and, in an active session, the student id. The request
 * runs on the io scheduler, is handled on the ui scheduler, and is tracked by the composite
 * disposable. Success passes the tabs to the view and resets the application-wide retry counter.
 * Failure hands the query in a Bundle, tagged FETCH_STORE_CARDS_API, to the view's error state,
 * whose retry comes back through retry and onRetry to fetch again. Results that arrive after the
 * view detaches are dropped.
 */
package app.store.tabs

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.dynamicStore.DynamicStoreTabsModel
import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import javax.inject.Inject
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

class StoreTabsPresenter<V : StoreTabsMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StoreTabsView<V> {

    fun buildHeaderVariables(): JsonObject {
        val variablesObject = JsonObject()
        variablesObject.addProperty("token", dataManager.getAccessToken())
        // The student id is sent only while a session is active. Otherwise the variables carry
        // just the token.
        if (isSessionActive()) {
            variablesObject.addProperty("studentId", dataManager.getStudentId().toString())
        }
        return variablesObject
    }

    fun buildQueryPayload(query: String): JsonObject {
        val requestObject = JsonObject()
        requestObject.addProperty("query", query)
        requestObject.add("variables", buildHeaderVariables())
        return requestObject
    }

    override fun fetchStoreTabs(query: String) {
        compositeDisposable.add(dataManager.getStoreTabs(buildQueryPayload(query))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { this.onStoreTabsFetched(it) },
                { this.onStoreTabsError(query = query, it) }
            )
        )
    }

    fun onStoreTabsFetched(fetchStoreTabsResponseModel: FetchStoreTabsResponseModel) {
        if (!isViewAttached) {
            return
        }
        // A null anywhere along data, withAuth and storeTabs yields null, which is passed to the
        // view as is.
        val response: ArrayList<DynamicStoreTabsModel>? =
            fetchStoreTabsResponseModel.data?.withAuth?.storeTabs
        mvpView.showStoreTabs(response)

        // A successful load sets the shared retry counter back to 0.
        if (ValmeraApplication.storeTabsRetryCount > 0)
            ValmeraApplication.storeTabsRetryCount = 0
    }

    fun onStoreTabsError(query: String, throwable: Throwable?) {
        if (!isViewAttached) {
            return
        }
        val extras = Bundle().apply {
            putString("FETCH_TAB_QUERY", query)
        }
        handleApiError((throwable as? RetrofitException), extras, "FETCH_STORE_CARDS_API")
        // The error message is null unless the throwable is a RetrofitException.
        mvpView.showErrorState(extras, "FETCH_STORE_CARDS_API", (throwable as? RetrofitException)?.errorMessage)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            "FETCH_STORE_CARDS_API" -> {
                // If the bundle or the query is missing, the fetch is repeated with an empty query
                // string.
                fetchStoreTabs(bundle?.getString("FETCH_TAB_QUERY", "") ?: "")
            }
        }
    }

    /**
     * The view's retry goes through the same tag dispatch, so only FETCH_STORE_CARDS_API triggers
     * a new request.
     */
    override fun retry(bundle: Bundle?, status: String?) = onRetry(bundle, status)

    override fun isDownloadEnabled(): Boolean = dataManager.preferences.isOfflineDownloadAllowed()
}
