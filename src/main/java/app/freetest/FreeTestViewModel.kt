/*
 * Loads paged folder listings for students or tutors, deletes folders and shared tests, and
 * fetches a shared test's link, posting each outcome to its own LiveData as a loading, success or
 * error Resource. Search text pushed into publisher is debounced and stored in searchQuery, and
 * _searchTriggered is set once typing pauses. Both listing calls read and advance the same paging
 * fields, so reset() should run before a fresh listing. Each failure posts an error Resource and
 * passes handleError a tag, plus a Bundle with the failed id where there is one. onRetry matches
 * on those tags to repeat the call.
 */
package app.freetest

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.utils.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.model.freeresources.FreeTestResponseModel
import co.valmera.app.data.model.freeresources.ResponseData
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import di.payment.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FreeTestViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks
) : ViewModel(), ActivityCallbacks by base {

    /**
     * Start index of the next page to request; it advances by pageSize only after a full page
     * arrives.
     */
    var offset = 0
    var pageSize = 20
    /**
     * True only when the last listing returned at least pageSize items.
     */
    var hasMoreData = false
    private var isLoading = false
    var parentId: String?=null
    var searchQuery: String? = null
    /**
     * Created lazily, but subscribeSearch() in init touches it at construction, so queries sent
     * later are not lost before a subscriber exists.
     */
    val publisher:PublishSubject<String> by lazy {
        PublishSubject.create()
    }
    private val _studentFolders=MutableLiveData<Resource<ResponseData>>()
    private val _tutorFolders=MutableLiveData<Resource<ResponseData>>()
    private val _deleteTestResult = MutableLiveData<Resource<BaseResponseModel>>()
    private val _deleteFolderResult = MutableLiveData<Resource<BaseResponseModel>>()
    var sortType:String?=null
    private val _searchTriggered = MutableLiveData<Boolean>()

    private val _testLinkResult = MutableLiveData<Resource<String>>()
    val testLink: LiveData<Resource<String>> = _testLinkResult

    /**
     * Hands this instance to base, whose ActivityCallbacks members this class delegates to, then
     * subscribes to search before any query can be pushed.
     */
    init {
        base.setCallbacks(this)
        subscribeSearch()
    }

    /**
     * Each call adds another subscription, so calling it again after init would deliver each
     * debounced query twice.
     */
    fun subscribeSearch() {
        compositeDisposable.add(
            publisher
                .debounce(750, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { query ->
                        searchQuery = query
                        // postValue is used even though this runs on the main thread, so the value
                        // may reach observers on a later frame.
                        _searchTriggered.postValue(true)
                    },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * Puts paging back to the first page. searchQuery, parentId and sortType are left as they are.
     */
    fun reset() {
        offset = 0
        pageSize = 20
        hasMoreData = false
        isLoading = false
    }

    val deleteFolderResult: LiveData<Resource<BaseResponseModel>>
        get() = _deleteFolderResult

    val deleteTestResult: LiveData<Resource<BaseResponseModel>>
        get() = _deleteTestResult

    fun getSearchTriggered(): LiveData<Boolean> = _searchTriggered

    override fun isLoading(): Boolean = isLoading

    fun hasMoreData(): Boolean = hasMoreData

    val studentFolders: LiveData<Resource<ResponseData>>
        get() = _studentFolders

    val tutorFolders: LiveData<Resource<ResponseData>>
        get() = _tutorFolders

    /**
     * Posts loading before the request starts. On failure, the folder id is kept in a Bundle so
     * onRetry can send the same delete again.
     */
    fun deleteFolder(folderId: String) {
        _deleteFolderResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteFolder(
                dataManager.getAccessToken(),
                createBody(folderId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onDeleteFolderResponse(it) },
                    { onDeleteFolderError(folderId, it) }
                )
        )
    }

    private fun onDeleteFolderResponse(response: BaseResponseModel) {
        _deleteFolderResult.postValue(Resource.success(response))
    }

    private fun onDeleteFolderError(folderId: String, error: Throwable) {
        _deleteFolderResult.postValue(Resource.error(null))
        val data = Bundle()
        data.putString("DELETE_FOLDER_ID", folderId)
        handleError(error as? RetrofitException, data, "DELETE_API_FOLDER")
    }

    /**
     * Wraps one id in an array, e.g. "f1" becomes {"folderIds":["f1"]}. With Gson, a null id
     * becomes a JsonNull entry in the array.
     */
    fun createBody(folderId: String?): JsonObject {
        val body = JsonObject()
        val folderIds = JsonArray()

        folderIds.add(folderId)

        body.add("folderIds", folderIds)

        return body
    }

    /**
     * Sends {"isRemoved":true} for the given shared test id rather than naming the id in the body.
     */
    fun deleteTest(sharedTestId: String?) {
        _deleteTestResult.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteTest(
                dataManager.getAccessToken(),
                sharedTestId,
                createRemovedBody()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onDeleteTestResponse(it) },
                    { onDeleteTestError(sharedTestId, it) }
                )
        )
    }

    private fun onDeleteTestResponse(response: BaseResponseModel) {
        _deleteTestResult.postValue(Resource.success(response))
    }

    private fun onDeleteTestError(sharedTestId: String?, error: Throwable) {
        _deleteTestResult.postValue(Resource.error(null))
        val data = Bundle()
        data.putString("DELETE_TEST_ID", sharedTestId)
        handleError(error as? RetrofitException, data, "DELETE_API_TEST")
    }

    fun createRemovedBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("isRemoved", true)
        return body
    }

    /**
     * The request carries the token, the test id and the organisation id from dataManager.
     */
    fun fetchSharedTest(sharedTestId: String) {
        _testLinkResult.postValue(Resource.loading())

        compositeDisposable.add(
            dataManager.getSharedTest(
                dataManager.getAccessToken(),
                sharedTestId,
                dataManager.getOrgId()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onTestLinkResponse(it) },
                    { onTestLinkError(sharedTestId, it) }
                )
        )
    }

    private fun onTestLinkResponse(response: TestLinkModel) {
        // A response with no data or no link still posts success, with a null value.
        _testLinkResult.postValue(Resource.success(response.data?.link))
    }

    private fun onTestLinkError(sharedTestId: String, error: Throwable) {
        _testLinkResult.postValue(Resource.error(null))
        val data = Bundle()
        data.putString("SHARED_TEST_ID", sharedTestId)
        handleError(error as? RetrofitException, data, "ATTEMPT_API")
    }


    /**
     * Sends the current parentId, paging and any null searchQuery or sortType as they are. Calling
     * it again without reset() asks for the next page.
     */
    fun fetchStudentFolders() {
        _studentFolders.postValue(Resource.loading())

        compositeDisposable.add(
            dataManager.getStudentFolders(
                dataManager.getAccessToken(),parentId,dataManager.getOrgId(),pageSize,offset,searchQuery,sortType
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { studentListSuccess(it) },
                    { studentListError(it) }
                )
        )
    }
    /**
     * Unlike the student listing, this request sends no organisation id.
     */
    fun fetchTutorFolders() {
        _tutorFolders.postValue(Resource.loading())

        compositeDisposable.add(
            dataManager.getTutorFolders(
                dataManager.getAccessToken(),
                parentId,
                pageSize,
                offset,
                searchQuery,
                sortType
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { tutorListSuccess(it) },
                    { tutorListError(it) }
                )
        )
    }

    /**
     * Example with pageSize 20: 20 items set hasMoreData and move offset from 0 to 20, while 7
     * items clear hasMoreData and leave offset alone. A null list leaves both unchanged.
     */
    private fun tutorListSuccess(response: FreeTestResponseModel) {
        response.responseData?.testFolderList?.let {
            if (it.size >= pageSize) {
                hasMoreData = true
                offset += pageSize
            } else {
                hasMoreData = false
            }
        }
        // If responseData is null, nothing is posted, so observers keep the loading state.
        response.responseData?.let {
            _tutorFolders.postValue(Resource.success(it))
        }
    }

    /**
     * Follows the same paging rule as tutorListSuccess but posts to _studentFolders.
     */
    private fun studentListSuccess(response: FreeTestResponseModel) {
        response.responseData?.testFolderList?.let {
            if (it.size >= pageSize) {
                hasMoreData = true
                offset += pageSize
            } else {
                hasMoreData = false
            }
        }
        response.responseData?.let {
            _studentFolders.postValue(Resource.success(it))
        }
    }

    /**
     * Only a RetrofitException reaches handleError as such. Any other error is passed as null.
     */
    private fun tutorListError(error: Throwable) {
        _tutorFolders.postValue(Resource.error(null))
        handleError(error as? RetrofitException, null, "LISTING_API_TUTOR")
    }

    private fun studentListError(error: Throwable) {
        _studentFolders.postValue(Resource.error(null))
        handleError(error as? RetrofitException, null, "LISTING_API_STUDENT")
    }


    /**
     * Tags without a match are ignored. Listing retries reuse the current offset, search and sort.
     * A test delete is retried even when the stored id is null, but folder and link retries need
     * an id.
     */
    override fun onRetry(data: Bundle?, type: String?) {
        when (type) {
            "LISTING_API_STUDENT" -> {
                fetchStudentFolders()
            }
            "LISTING_API_TUTOR" -> {
                fetchTutorFolders()
            }
            "DELETE_API_TEST" ->{
                deleteTest(data?.getString("DELETE_TEST_ID"))
            }
            "DELETE_API_FOLDER" ->{
                data?.getString("DELETE_FOLDER_ID")?.let {
                    deleteFolder(it)
                }
            }
            "ATTEMPT_API" ->{
               data?.getString("SHARED_TEST_ID")?.let {
                   fetchSharedTest(it)
               }
            }
        }
    }
    /**
     * Because && binds tighter than ||, this is (isStudent() and isTutor()) or (user id and org
     * code both pass ViewUtils.isValid).
     */
    fun hasPermission(): Boolean{
        return isStudent()&&isTutor() || (ViewUtils.isValid(dataManager.getUserId())&&ViewUtils.isValid(dataManager.getOrgCode()))
    }

    /** The signed-in user: their id, type and name. */
    val userModel: UserBaseModel
        get() = UserBaseModel().apply {
            // A new model is built on every read, using the current user id and type from
            // dataManager.
            id = dataManager.getUserId().toLong()
            type = dataManager.getUserType()
        }

    /**
     * The user type string is compared with the enum's value, so a type matching no enum value
     * counts as neither student nor tutor.
     */
    fun isStudent(): Boolean = dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    fun isTutor(): Boolean = dataManager.getUserType() == AppConstants.UserType.TUTOR.value

    /** A parent's account: the tests are only open from the child's account. */
    fun isDemoUser(): Boolean = dataManager.getUserType() == AppConstants.UserType.PARENT.value

    /**
     * isNetworkAvailable is not defined here and comes through the ActivityCallbacks delegation to
     * base.
     */
    fun isOnline(): Boolean = isNetworkAvailable()

    companion object {

    }


}
