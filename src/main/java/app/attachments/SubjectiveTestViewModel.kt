/*
 * Submits a subjective test's attachments to the server and publishes the outcome as a Resource
 * carrying the preview deeplink. submitSubjectiveTest first posts a loading state, then sends a
 * JSON body built from the test ids and the file list. It then posts either success with the
 * response's preview deeplink or a generic error. ActivityCallbacks calls are delegated to the
 * injected base, which is given this view model in init.
 */
package app.attachments

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as y_2

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks

import co.valmera.app.data.DataManager
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.utils.SchedulerProvider

import com.google.gson.JsonArray as f_2
import com.google.gson.JsonObject as j_2

import io.reactivex.disposables.CompositeDisposable as a_2

import javax.inject.Inject

class SubjectiveTestViewModel @Inject constructor(private val dataManager: DataManager,
                                                  private val compositeDisposable: a_2,
                                                  private val schedulerProvider: SchedulerProvider,
                                                  private val base: BaseCallbacks) : ViewModel(), ActivityCallbacks by base {

    /**
     * Observers read it through getDeeplinkResult, which exposes it only as read-only LiveData.
     */
    private val deeplinkResult = y_2<Resource<DeeplinkModel>>()

    init {
        base.setCallbacks(this)
    }

    fun getDataManager(): DataManager {
        return dataManager
    }

    fun getDeeplinkResult(): LiveData<Resource<DeeplinkModel>> {
        return deeplinkResult
    }

    /**
     * Each file keeps its list position as order, so two attachments give files [{…, order:0}, {…,
     * order:1}]. An empty list still sends files as an empty array. The type key carries the
     * attachment's format field.
     */
    private fun buildSubmitRequest(attachments: ArrayList<Attachment>, testId: String, studentTestId: String, contentId: Int): j_2 {
        return j_2().apply {
            addProperty("testId", testId)
            addProperty("studentTestId", studentTestId)
            addProperty("contentId", contentId)
            val attachmentArray = f_2()
            attachments.forEachIndexed { index, attachment ->
                val attachmentJson = j_2().apply {
                    addProperty("url", attachment.url)
                    addProperty("fileName", attachment.fileName)
                    addProperty("type", attachment.format)
                    addProperty("order", index)
                }
                attachmentArray.add(attachmentJson)
            }
            add("files", attachmentArray)
        }
    }

    fun submitSubjectiveTest(attachments: ArrayList<Attachment>, testId: String, studentTestId: String, contentId: Int) {
        // postValue hands each state to the main thread, so if a newer value is posted before
        // delivery, observers may skip the older one.
        deeplinkResult.postValue(Resource.loading())
        compositeDisposable.add(dataManager
                                .createSubjectiveTest(dataManager.getToken(),
                                     buildSubmitRequest(attachments, testId, studentTestId, contentId))
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribe({ onSubmitSuccess(it) },
                                           { onSubmitError(it) }))
    }

    private fun onSubmitSuccess(model: SubmitTestResponseModel) {
        // A response without data posts success with a null deeplink.
        deeplinkResult.postValue(Resource.success(model.data?.previewDeeplink))
    }

    /**
     * Observers get only a fixed message. The failure itself goes to handleError with an empty
     * Bundle and the CREATE_SUBJECTIVE_TEST_API tag, and is passed as null when it is not a
     * RetrofitException.
     */
    private fun onSubmitError(e: Throwable) {
        deeplinkResult.postValue(Resource.error(Error("Error Occurred")))
        val bundle = Bundle()
        handleError((e as? RetrofitException), bundle, "CREATE_SUBJECTIVE_TEST_API")
    }
}
