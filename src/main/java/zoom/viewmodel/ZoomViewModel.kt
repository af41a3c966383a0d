/*
 * Posts a Zoom URL to the server and exposes the outcome through two LiveData fields. sendZoomUrl
 * wraps the URL in a JSON body and sends it with the stored access token. The request runs on the
 * io scheduler and its result comes back on the ui scheduler. A success is posted to
 * responseLiveData and a failure to errorLiveData. onCleared disposes the shared
 * CompositeDisposable when the ViewModel is cleared.
 */
package zoom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ZoomViewModel(val dataManager: DataManager, val compositeDisposable: CompositeDisposable, val schedulerProvider: SchedulerProvider) : ViewModel() {

    val responseLiveData = MutableLiveData<BaseResponseModel>()
    /**
     * Holds a nullable String, because non-Retrofit failures post null here.
     */
    val errorLiveData = MutableLiveData<String?>()

    private fun onResponse(it: BaseResponseModel) {
        responseLiveData.postValue(it)
    }

    private fun onError(e: Throwable) {
        val retrofitException = e as? RetrofitException
        // When the throwable is not a RetrofitException, null is posted, so observers see an error
        // event without a message.
        errorLiveData.postValue(retrofitException?.getErrorMessage())
    }

    fun sendZoomUrl(zoomUrl: String) {
        compositeDisposable.add(
                dataManager.postZoomUrl(dataManager.getAccessToken(), buildRequestBody(zoomUrl))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ onResponse(it) }, { onError(it) }))
    }

    fun buildRequestBody(zoomUrl: String): JsonObject = JsonObject().apply {
            addProperty("zoomUrl", zoomUrl)
    }

    override fun onCleared() {
        // Once disposed, a CompositeDisposable disposes anything added later, so this instance
        // cannot be reused for new requests.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
