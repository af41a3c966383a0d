/*
 * Pages through a batch's homework and creates new homework, publishing each request's state as a
 * Resource through LiveData. setBatchIdValue, and optionally filter and courseId, should be set
 * before fetchHomeworks. Each successful page advances offset by pageSize until a short page
 * clears hasMore. isTwinTeacherAndBatchCoOwner from the injected BaseCallbacks decides which
 * endpoint serves the list, and the same helper handles errors, network checks and help videos.
 * Failed list loads are tagged GET_HOMEWORKS_API so that onRetry can reissue them.
 */
package homework

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.homework.HomeworkList
import co.valmera.app.data.model.homework.HomeworkListModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import app.mvp.ActivityCallbacks
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class HomeworkViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseHelper: BaseCallbacks
) : ViewModel(), ActivityCallbacks {

    companion object {
        const val GET_HOMEWORKS_API = "GET_HOMEWORKS_API"
    }

    /**
     * Starts at 0 and is sent as-is until setBatchIdValue is called.
     */
    private var batchId: Int = 0
    var filter: String? = null
    var sortOrder: String? = null
    var courseId: String? = null
    var coownerSettings : BatchCoownerSettings? = null
    /**
     * Also the hasMore threshold: any page shorter than this is treated as the last one.
     */
    private var pageSize = 10
    private var hasMore = true
    private var isLoading = false
    private var offset = 0

    private val homeworkResult: MutableLiveData<Resource<HomeworkList>> = MutableLiveData()
    private val createResult: MutableLiveData<Resource<Int>> = MutableLiveData()

    fun getHomeworksLiveData(): LiveData<Resource<HomeworkList>> = homeworkResult

    fun getBatchIdValue() = batchId

    /** The id of a homework the tutor added through [createHomework]. */
    fun getCreateHomeworkLiveData(): LiveData<Resource<Int>> = createResult

    /** Adds a homework to the batch; its attachments are saved afterwards by the upload service. */
    fun createHomework(topic: String, description: String, submissionDate: String) {
        // Loading is posted before the request starts. Success carries the returned id, which is
        // null when the response has no data.
        createResult.postValue(Resource.loading())
        val body = com.google.gson.JsonObject().apply {
            addProperty("topic", topic)
            addProperty("description", description)
            addProperty("submissionDate", submissionDate)
        }
        // A throwable that is not a RetrofitException becomes an ApiError built from null.
        compositeDisposable.add(
            dataManager.createHomework(dataManager.getToken(), batchId, body)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ createResult.postValue(Resource.success(it.data?.id)) },
                    { createResult.postValue(Resource.error(ApiError(it as? RetrofitException))) })
        )
    }

    fun setBatchIdValue(batchId: Int) {
        this.batchId = batchId
    }

    fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun isCurrentUser(id: Int): Boolean {
        return id == dataManager.getUserId()
    }

     /**
      * Call this before loading from the first page again, because fetchHomeworks never resets
      * offset itself.
      */
     fun reset() {
        offset = 0
        pageSize = 10
        hasMore = true
        isLoading = false
    }

    /**
     * Sends the current offset and pageSize, so repeated calls move to the next page only after a
     * successful load has advanced the offset.
     */
    fun fetchHomeworks() {
        homeworkResult.postValue(Resource.loading())
        setLoading(true)
        if (!isTwinTeacherAndBatchCoOwner()) {
            compositeDisposable.add(
                dataManager.getHomeworks(dataManager.getToken(), batchId, pageSize, offset, filter, courseId)
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        onHomeworksLoaded(response)
                    }, { throwable ->
                        onHomeworksFailed(throwable)
                    })
            )
        }
        else{
            // For a twin-teacher co-owner, the list comes from getUserHomeworks with an explicit
            // user id.
            val id = if (isTwinTeacherAndBatchCoOwner()) dataManager.getTutorId() else dataManager.getCurrentUserId()
            compositeDisposable.add(
                dataManager.getUserHomeworks(dataManager.getToken(), batchId, pageSize, offset, filter, id, courseId)
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        onHomeworkPageLoaded(response)
                    }, { throwable ->
                        onHomeworkPageFailed(throwable)
                    })
            )
        }
    }

    /**
     * With pageSize 10, a page of 10 moves offset from 0 to 10 and keeps hasMore true, while a
     * page of 4 sets hasMore false and leaves offset at 0.
     */
    private fun onHomeworksLoaded(model: HomeworkListModel) {
        setLoading(false)
        val responseData = model.data
        // Missing data or a missing homework list posts an error and leaves hasMore and offset
        // unchanged.
        if (responseData == null || responseData.homework == null) {
            homeworkResult.postValue(Resource.error(Error("HOMEWORK_DATA_ERROR")))
        } else {
            if (responseData.homework!!.size < pageSize) {
                hasMore = false
            } else {
                hasMore = true
                offset += pageSize
            }
            homeworkResult.postValue(Resource.success(model.data!!))
        }
    }

    /**
     * Posts the error for observers and also passes it to baseHelper; a non-Retrofit throwable
     * arrives there as null.
     */
    private fun onHomeworksFailed(throwable: Throwable) {
        setLoading(false)
        val exception = throwable as? RetrofitException
        homeworkResult.postValue(Resource.error(ApiError(exception)))
        handleError(exception, null, GET_HOMEWORKS_API)
    }

    /**
     * Same handling as onHomeworksLoaded, applied to the per-user endpoint.
     */
    private fun onHomeworkPageLoaded(model: HomeworkListModel) {
        setLoading(false)
        val responseData = model.data
        if (responseData == null || responseData.homework == null) {
            homeworkResult.postValue(Resource.error(Error("HOMEWORK_DATA_ERROR")))
        } else {
            if (responseData.homework!!.size < pageSize) {
                hasMore = false
            } else {
                hasMore = true
                offset += pageSize
            }
            homeworkResult.postValue(Resource.success(model.data!!))
        }
    }

    private fun onHomeworkPageFailed(throwable: Throwable) {
        setLoading(false)
        val exception = throwable as? RetrofitException
        homeworkResult.postValue(Resource.error(ApiError(exception)))
        handleError(exception, null, GET_HOMEWORKS_API)
    }

    /**
     * Retries with the current offset and filters rather than resetting them.
     */
    override fun onRetry(data: Bundle?, tag: String?) {
          if (tag  == GET_HOMEWORKS_API){
              fetchHomeworks()
          }
    }


    /**
     * Delegates to BaseCallbacks, as the other ActivityCallbacks members below also do.
     */
    override fun handleError(e: RetrofitException?, data: Bundle?, tag: String?) {
        return baseHelper.handleError(e, data, tag)
    }


    override fun getHelpVideos(): ArrayList<HelpVideoData?> {
        return baseHelper.getHelpVideos()
    }

    override fun isNetworkAvailable(): Boolean {
        return baseHelper.isNetworkAvailable()
    }

    override fun isTwinTeacherAndBatchCoOwner(): Boolean {
        return baseHelper.isTwinTeacherAndBatchCoOwner()
    }
}
