/*
 * Loads a batch's detail, its tab order settings and a resource status through DataManager, and
 * exposes each one as LiveData of Resource that goes from loading to success or error. Each fetch
 * rejects null or empty input at once with an error. Otherwise it runs the request on the io
 * scheduler, observes it on ui and adds the subscription to the shared CompositeDisposable. On
 * failure, the request's inputs go into a Bundle with a tag and are passed to handleError. onRetry
 * reads that tag and bundle back and calls the same fetch again. Error handling and the other
 * ActivityCallbacks members are delegated to the injected BaseCallbacks.
 */
package batch.ui

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.Resource

import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R

import javax.inject.Inject

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider

class BatchDetailViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {

    /**
     * Each LiveData is written only by its fetch method and read through its getter, so observers
     * see loading, then one success or error, for each call.
     */
    private val batchDetailResult = MutableLiveData<Resource<BatchList?>>()
    private val tabsOrderResult = MutableLiveData<Resource<BatchTabsOrderSettings?>>()
    private val resourceStatusResult =
        MutableLiveData<Resource<ResourceStatusResponseModel>>()

    /**
     * Hands this view model to base, so base can call back into it. This runs in init, so it is in
     * place before any fetch can fail.
     */
    init {
        base.setCallbacks(this)
    }

    /**
     * Returns false for null. Otherwise it returns true only when the value equals
     * dataManager.getSelectedId(). For example, 5 returns true when the selected id is 5 and false
     * when it is 7.
     */
    fun matchesSelectedId(integer: Int?): Boolean {
        return integer != null && integer == dataManager.getSelectedId()
                && integer == dataManager.getSelectedId()
    }

    /**
     * Builds one Timing from each selected day, copying its day number, start time and end time,
     * in list order. If no day is selected, the count check skips the loop and the list comes back
     * empty. For example, Monday and Wednesday selected out of seven days gives two Timings.
     */
    fun getSelectedTimings(days: ArrayList<Day>): ArrayList<Timing> {
        val timings = ArrayList<Timing>()
        if (Day.getSelectedDaysCount(days) > 0) {
            for (day in days) {
                if (day.isSelected) {
                    timings.add(Timing(day = day.dayNumber, start = day.dayStartTime, end = day.dayEndTime))
                }
            }
        }
        return timings
    }

    fun fetchBatchTabsOrder(batchTabs: String?) {
        // A missing tabs value posts error(null) without touching the network, so observers get no
        // loading state first.
        if (batchTabs.isNullOrEmpty()) {
            tabsOrderResult.postValue(Resource.error(null))
            return
        }
        tabsOrderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchTabsOrderSettings(dataManager.getAccessToken(), batchTabs)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model: BatchTabsOrderSettings? ->
                        tabsOrderResult.postValue(Resource.success(model))
                    }
                ) { throwable: Throwable ->
                    val e =
                        throwable as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString(EXTRA_BATCH_TABS, batchTabs)
                    // Failures here are tagged API_BATCH_TABS and saved under EXTRA_BATCH_TABS,
                    // so retryApi can repeat the tabs request from this bundle.
                    handleError(e, bundle, API_BATCH_TABS)
                    tabsOrderResult.postValue(Resource.error(ApiError(e)))
                }
        )
    }

    fun getTabsOrder(): LiveData<Resource<BatchTabsOrderSettings?>> {
        return tabsOrderResult
    }

    fun fetchBatchDetail(batchCode: String?, extraBatchCode: String?) {
        // A null or empty batchCode posts error(null) with no request made. Only batchCode reaches
        // the request; extraBatchCode is not read.
        if (batchCode.isNullOrEmpty()) {
            batchDetailResult.postValue(Resource.error(null))
            return
        }
        batchDetailResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchDetail(dataManager.getAccessToken(), batchCode, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model: BatchDetailResponseModel<BatchList> ->
                        if (model.data != null) {
                            batchDetailResult.postValue(Resource.success(model.data))
                        } else {
                            batchDetailResult.postValue(Resource.error(null))
                        }
                    }
                ) { throwable: Throwable ->
                    val e =
                        throwable as? RetrofitException
                    val bundle = Bundle()
                    bundle.putString(EXTRA_BATCH_CODE, batchCode)
                    handleError(e, bundle, API_BATCH_DETAIL)
                    batchDetailResult.postValue(Resource.error(ApiError(e)))
                }
        )
    }

    /**
     * Returns false when there are no organization details. Otherwise it returns true only when
     * isResourcesFeature equals the YES value.
     */
    fun isResourcesEnabled(): Boolean {
        return dataManager.getOrganizationDetails() != null && dataManager.getOrganizationDetails()!!
            .isResourcesFeature == AppConstants.YesNo.YES.value
    }

    fun fetchResourceStatus(youtubeKey: String?, batchCode: String?) {
        // Both values are needed for the request. If either is missing, the error carries an Error
        // holding the localized invalid-link message rather than an ApiError.
        if (youtubeKey.isNullOrEmpty() || batchCode.isNullOrEmpty()) {
            resourceStatusResult.postValue(
                Resource.error(
                    Error(
                        ValmeraApplication.context.getString(
                            R.string.invalid_link_message
                        )
                    )
                )
            )
            return
        }
        resourceStatusResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getResourceStatus(
                dataManager.getAccessToken(),
                youtubeKey,
                batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model: ResourceStatusResponseModel ->
                        model.youtubeKey = youtubeKey
                        resourceStatusResult.postValue(Resource.success(model))
                    }
                ) { throwable: Throwable? ->
                    val e =
                        throwable as? RetrofitException
                    val bundle = Bundle()
                    // Both extras are saved because onRetry retries this request only when the
                    // bundle holds both keys.
                    bundle.putString(EXTRA_BATCH_CODE, batchCode)
                    bundle.putString(EXTRA_YOUTUBE_KEY, youtubeKey)
                    handleError(e, bundle, API_RESOURCE_STATUS)
                    resourceStatusResult.postValue(Resource.error(ApiError(e)))
                }
        )
    }

    // Repeats a failed request from the extras saved when it failed.
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Each tag is checked on its own. A retried batch detail reuses the saved code for both
        // parameters.
        if (API_BATCH_DETAIL == tag && bundle != null && bundle.containsKey(EXTRA_BATCH_CODE)) {
            fetchBatchDetail(bundle.getString(EXTRA_BATCH_CODE), bundle.getString(EXTRA_BATCH_CODE))
        }
        if (API_BATCH_TABS == tag && bundle != null && bundle.containsKey(EXTRA_BATCH_TABS)) {
            fetchBatchTabsOrder(bundle.getString(EXTRA_BATCH_TABS))
        }
        if (API_RESOURCE_STATUS == tag && bundle != null && bundle.containsKey(EXTRA_BATCH_CODE) && bundle.containsKey(
                EXTRA_YOUTUBE_KEY
            )
        ) {
            val batchCode: String? = bundle.getString(EXTRA_BATCH_CODE)
            val youtubeKey: String? = bundle.getString(EXTRA_YOUTUBE_KEY)
            // getString can still return null when a key is present but holds null, so the retry
            // is skipped in that case.
            if (batchCode != null && youtubeKey != null) {
                fetchResourceStatus(youtubeKey, batchCode)
            }
        }
    }

    fun getBatchDetail(): LiveData<Resource<BatchList?>> {
        return batchDetailResult
    }

    fun getResourceStatus(): LiveData<Resource<ResourceStatusResponseModel>> {
        return resourceStatusResult
    }

    fun getDataManager(): DataManager {
        return dataManager
    }

    /**
     * Forwards to base explicitly, so every fetch failure reaches the same handler that the
     * delegated callbacks use.
     */
    override fun handleError(e: RetrofitException?, extras: Bundle?, tag: String?) {
        base.handleError(e, extras, tag)
    }

    /**
     * Bundle keys and retry tags. The fetch error paths write them and onRetry matches on the same
     * constants.
     */
    companion object {
        const val EXTRA_BATCH_TABS = "BATCH_TABS"
        const val EXTRA_BATCH_CODE = "EXTRA_BATCH_CODE"
        const val EXTRA_YOUTUBE_KEY = "EXTRA_YOUTUBE_KEY"
        const val API_BATCH_DETAIL = "API_BATCH_DETAIL"
        const val API_BATCH_TABS = "API_BATCH_TABS"
        const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
    }
}
