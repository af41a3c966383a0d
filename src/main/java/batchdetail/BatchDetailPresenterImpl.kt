/*
 * Drives the batch detail screen by loading tab settings, batch detail and per-video resource
 * status over the network and handing results to the attached view. Each fetch shows loading, runs
 * the request on the io scheduler, observes on the ui scheduler and adds its subscription to the
 * shared compositeDisposable. Results go to static companion callbacks that take the presenter
 * explicitly, return early if the view has detached, hide loading, then show data or pass the
 * error to handleApiError. On error the request's arguments are packed into a Bundle under a tag,
 * and onRetry reads the same tag and keys to repeat the call.
 */
package batchdetail

import android.os.Bundle
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import di.payment.isTrue
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchDetailPresenterImpl<V : BatchDetailView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchDetailPresenter<V> {

    override fun fetchTabSettings(batchCode: String) {
        // Loading is shown before subscribing; every success and error callback hides it again,
        // but only while the view is still attached.
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getBatchTabsOrderSettings(dataManager.accessToken, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onTabSettingsSuccess(this, it) },
                    { onTabSettingsError(this, batchCode, it) })
        )
    }

    override fun isResourcesEnabled(): Boolean {
        // A missing orgSettings or data ends the safe-call chain, and comparing to true makes the
        // result false unless isTrue() returns exactly true.
        return dataManager.orgSettings?.data?.isResourcesFeature.isTrue() == true
    }

    override fun fetchBatchDetail(batchCode: String) {
        mvpView.showLoading()
        // A selectedBatchId of -1 is sent as null rather than as a value: 7 is passed as 7, while
        // -1 is passed as null.
        compositeDisposable.add(
            dataManager.getBatchDetail(
                dataManager.accessToken,
                batchCode,
                dataManager.selectedBatchId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onBatchDetailSuccess(this, it)
                }, {
                    onBatchDetailError(this, batchCode, it)
                })
        )
    }

    override fun fetchResourceStatus(youtubeVideoId: String, batchCode: String) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getResourceStatus(dataManager.accessToken, youtubeVideoId, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The video id is passed along so the success callback can attach it to the
                    // response.
                    onResourceStatusSuccess(this,youtubeVideoId, it)
                }, {
                    onResourceStatusError(this, batchCode,youtubeVideoId, it)
                })
        )
    }

    // Repeats the failed request named by tag, using the arguments saved in bundle
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // The three tag checks are independent, but the tags are distinct, so at most one request
        // is repeated; an unknown tag or missing arguments repeat nothing.
        if (tag == API_TAB_SETTINGS) {
            bundle?.getString(PARAM_BATCH_CODE)?.let { mBatchCode ->
                fetchTabSettings(mBatchCode)
            }
        }

        if (tag == API_BATCH_DETAIL && bundle != null && bundle.containsKey(PARAM_BATCH_CODE)) {
            bundle.getString(PARAM_BATCH_CODE)?.let { batchCode ->
                fetchBatchDetail(batchCode)
            }
        }

        if (tag == API_RESOURCE_STATUS && bundle != null) {
            var batchCode: String? = null
            var youtubeVideoId: String? = null
            // Both keys must be present and non-null, otherwise no retry is made.
            if (bundle.containsKey(PARAM_BATCH_CODE) && bundle.containsKey(PARAM_YOUTUBE_KEY)) {
                bundle.getString(PARAM_BATCH_CODE)?.let {
                    batchCode = it
                }
                bundle.getString(PARAM_YOUTUBE_KEY)?.let {
                    youtubeVideoId = it
                }
            }
            // Locals assigned inside lambdas cannot be smart-cast, which is why the call below
            // still needs !! after this null check.
            if (batchCode != null && youtubeVideoId != null) {
                fetchResourceStatus(youtubeVideoId!!, batchCode!!)
            }
        }
    }

    companion object {
        /**
         * These keys and tags are written by the error callbacks and read by onRetry, so both
         * sides must use the same constants.
         */
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        private const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
        private const val API_TAB_SETTINGS = "API_TAB_SETTINGS"
        private const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        private const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"

        private fun <V : BatchDetailView> onTabSettingsSuccess(
            presenter: BatchDetailPresenterImpl<V>,
            response: BatchTabsOrderSettings?
        ) {
            // The response can arrive after the view has detached; it is then dropped without
            // touching mvpView.
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoading()
            // A null response only hides loading.
            response?.let { presenter.mvpView.showTabSettings(it) }
        }

        private fun <V : BatchDetailView> onTabSettingsError(
            presenter: BatchDetailPresenterImpl<V>,
            batchCode: String,
            t: Throwable?
        ) {
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoading()
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            // Errors that are not a RetrofitException reach handleApiError as null; the bundle
            // keeps the batch code needed to retry.
            presenter.handleApiError(t as? RetrofitException?, bundle, API_TAB_SETTINGS)
        }

        private fun <V : BatchDetailView> onBatchDetailSuccess(
            presenter: BatchDetailPresenterImpl<V>,
            response: BatchDetailResponseModel<BatchList>
        ) {
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoading()

            // When data is null, nothing is shown beyond hiding loading.
            response.data?.let {
                presenter.mvpView.showBatchDetail(it)
            }
        }
        private fun <V : BatchDetailView> onBatchDetailError(
            presenter: BatchDetailPresenterImpl<V>,
            batchCode: String,
            t: Throwable
        ) {
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoading()
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            presenter.handleApiError(t as? RetrofitException?, bundle, API_BATCH_DETAIL)
        }

        private fun <V : BatchDetailView> onResourceStatusSuccess(
            presenter: BatchDetailPresenterImpl<V>,
            youtubeVideoId: String,
            response: ResourceStatusResponseModel?
        ) {
            // Like the other callbacks, this one checks isViewAttached before using mvpView.
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoading()
            response?.let {
                // Writes the requested video id into the response object, so the view learns which
                // video this status belongs to.
                it.youtubeKey = youtubeVideoId
                presenter.mvpView.showResourceStatus(it)
            }
        }

        private fun <V : BatchDetailView> onResourceStatusError(
            presenter: BatchDetailPresenterImpl<V>,
            batchCode: String,
            youtubeVideoId: String,
            t: Throwable
        ) {
            if (!presenter.isViewAttached) return
            presenter.mvpView.hideLoading()
            val bundle = Bundle()
            bundle.putString(PARAM_BATCH_CODE, batchCode)
            // Both ids are saved because retrying this request needs both of them.
            bundle.putString(PARAM_YOUTUBE_KEY, youtubeVideoId)
            presenter.handleApiError(t as? RetrofitException?, bundle, API_RESOURCE_STATUS)
        }
    }
}
