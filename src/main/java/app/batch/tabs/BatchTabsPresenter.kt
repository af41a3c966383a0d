/*
 * Loads and saves a batch's tab order settings through DataManager and reports results to the
 * attached BatchTabsView. Each request first shows the view's loading state, runs on the io
 * scheduler, delivers on the ui scheduler, and is added to compositeDisposable. The matching
 * handler hides loading and then either passes the result to the view or sends the error to
 * handleApiError. Every handler returns early when no view is attached, so a response that arrives
 * after detach changes nothing.
 */
package app.batch.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class BatchTabsPresenter<V : BatchTabsView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchTabsPresenterContract<V> {

    private fun onBatchSettingsLoaded(tabsSettings: BatchTabsOrderSettings) {
        if (!isViewAttached) return

        getMvpView().hideLoading()
        getMvpView().showBatchTabs(tabsSettings)
    }

    private fun onBatchSettingsError(error: Throwable) {
        if (!isViewAttached) return

        getMvpView().hideLoading()

        // Only a RetrofitException is passed on; any other throwable reaches handleApiError as
        // null, along with the fixed tag.
        handleApiError(if (error is RetrofitException) error else null, null, "API_GET_ONLINE_COURSES")
    }

    private fun onUpdateTabsSuccess(response: BaseResponseModel) {
        if (!isViewAttached) return

        getMvpView().hideLoading()

        getMvpView().onBatchTabsUpdated()
    }

    private fun onUpdateTabsError(error: Throwable) {
        if (!isViewAttached) return

        getMvpView().hideLoading()

        handleApiError(if (error is RetrofitException) error else null, null, "API_GET_ONLINE_COURSES")
    }

    /**
     * Sends the given JSON body for batchCode with the stored access token. On success only
     * onBatchTabsUpdated is called, and the response body is not read.
     */
    override fun updateBatchTabs(jsonObject: JsonObject, batchCode: String) {
        // Unlike the handlers, this has no attached-view check, so a view must be attached before
        // either request starts.
        getMvpView().showLoading()

        compositeDisposable.add(
                dataManager.updateBatchTabsOrder(dataManager.accessToken, jsonObject, batchCode)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                { onUpdateTabsSuccess(it) },
                                { onUpdateTabsError(it) }
                        )
        )
    }

    /**
     * On success the loaded settings go to showBatchTabs.
     */
    override fun fetchBatchSettings(batchCode: String) {
        getMvpView().showLoading()

        compositeDisposable.add(
                dataManager.getBatchTabsOrderSettings(dataManager.accessToken, batchCode)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ onBatchSettingsLoaded(it) }, { onBatchSettingsError(it) })
        )
    }
}
