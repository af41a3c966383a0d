package zoom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import data.DataManager
import scheduler.SchedulerProvider

/**
 * Posts a zoom URL and exposes the result or error through LiveData.
 */
class ZoomViewModel(val dataManager: DataManager, val compositeDisposable: pu.a_2, val schedulerProvider: SchedulerProvider) : ViewModel() {

    val responseLiveData = MutableLiveData<BaseResponseModel>()
    val errorLiveData = MutableLiveData<String?>()

    private fun onResponse(it: BaseResponseModel) {
        responseLiveData.m(it)
    }

    private fun onError(e: Throwable) {
        val retrofitException = e as? RetrofitException
        // Any error other than a RetrofitException posts null.
        errorLiveData.m(retrofitException?.getErrorMessage())
    }

    fun sendZoomUrl(zoomUrl: String) {
        compositeDisposable.b(
                dataManager.postZoomUrl(dataManager.getAccessToken(), buildRequestBody(zoomUrl))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ onResponse(it) }, { onError(it) }))
    }

    /**
     * Request body has a single "zoomUrl" field.
     */
    fun buildRequestBody(zoomUrl: String): pq.j_2 = pq.j_2().apply {
            s("zoomUrl", zoomUrl)
    }

    override fun onCleared() {
        // The disposable is injected and may be shared, and disposing it also stops later
        // subscriptions on it.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
