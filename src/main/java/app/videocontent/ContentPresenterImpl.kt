/*
 * Presenter for a course content screen: it loads content in pages, reports content views and
 * course events, sends course purchases, logs analytics and builds local download records. Each
 * network call runs on the io scheduler, delivers on the ui scheduler and is kept in
 * compositeDisposable, and its handlers return early once the view is detached. Paging state is
 * shared: fetchContent sets loadingMore and requests pageOffset, onContentFetched clears
 * loadingMore and advances pageOffset, and resetPage restarts from 0. A failed call puts its
 * arguments in a Bundle under a tag for handleApiError, and onRetry reads that Bundle back to
 * repeat the call.
 */
package app.videocontent

import android.os.Build
import android.os.Bundle
import analytics.Analytics
import co.valmera.app.data.DataManager
import downloads.DownloadRecord
import co.valmera.app.utils.SchedulerProvider
import helpers.AppUtils
import rebus.permissionutils.PermissionEnum
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.videostore.content.GetBatchContentModel
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import javax.inject.Inject

class ContentPresenterImpl<V : CourseContentView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    ContentPresenter<V> {

    /**
     * Offset of the next page to request. It starts at 0, grows by pageSize after each full page,
     * and only resetPage sets it back to 0.
     */
    var pageOffset: Int = 0

    private var selectedState: String? = null

    /**
     * Sent as the page size with each fetch, and also the threshold for deciding whether more
     * pages exist.
     */
    val pageSize: Int = 20

    /**
     * Set by onContentFetched. It stays true until a page comes back with fewer than pageSize
     * items.
     */
    var hasMore: Boolean = true

    /**
     * Set when a fetch starts and cleared by its success or error handler, so callers can tell
     * that a page load is still running.
     */
    var loadingMore: Boolean = false

    /** The course of the last content fetch, for progress reports. */
    private var lastCourseId: Int? = null

    override fun setSelectedState(selectedState: String?) {
        this.selectedState = selectedState
    }

    /**
     * Reports a content view along with the device model. The reply and any error go to handlers
     * that do nothing, so the view never hears about this call.
     */
    override fun sendContentView(courseId: Int, contentId: Int, contentType: Int) {
        val request: JsonObject = JsonObject()
        request.addProperty("courseId", courseId)
        request.addProperty("contentId", contentId)
        request.addProperty("deviceName", Build.MODEL)
        request.addProperty("contentType", contentType)

        compositeDisposable.add(
            dataManager.sendContentView(dataManager.getAccessToken(), request)
                .subscribeOn(schedulerProvider.io()).observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    { response: BaseResponseModel -> onContentViewSent(response) },
                    { throwable: Throwable -> onContentViewError(throwable) })
        )
    }

    /**
     * Posts the folder, content and type of an event for courseId. On failure, onCourseEventError
     * stores the same four values so that onRetry can post the event again.
     */
    override fun postCourseEvent(courseId: Int, contentId: Int, contentType: Int, folderId: Int) {
        compositeDisposable.add(
            dataManager.postCourseEvent(
                dataManager.getAccessToken(),
                courseId,
                buildCourseEventRequest(folderId, contentId, contentType)
            )
                .subscribeOn(schedulerProvider.io()).observeOn(
                    schedulerProvider.ui()
                )
                .subscribe(
                    { response: BaseResponseModel ->
                        this.onCourseEventPosted(
                            this,
                            response
                        )
                    },
                    { throwable: Throwable ->
                        this.onCourseEventError(
                            this, courseId, folderId,
                            contentId, contentType, throwable
                        )
                    })
        )
    }

    /**
     * Requests the page at pageOffset for the selected state. A folderId of -1 is sent as no
     * folder. isFreeContent is sent only when it equals 1, so 0 or null both ask for all content.
     * Call resetPage first to start again from the first page.
     */
    override fun fetchContent(folderId: Int, courseId: Int?, isFreeContent: Int?) {
        loadingMore = true
        // Remembered even when null. A null here makes updateProgress do nothing until a fetch
        // that carries a course id.
        lastCourseId = courseId

        // Shown before the request starts and dismissed in either handler when the view is still
        // attached.
        mvpView.showProgress()

        compositeDisposable.add(
            dataManager.getContentList(
                dataManager.getAccessToken(),
                if (folderId != -1) folderId else null,
                pageSize,
                pageOffset,
                selectedState,
                courseId,
                if (isFreeContent == 1) isFreeContent else null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response: GetBatchContentModel ->
                        this.onContentFetched(this, response)
                    },
                    { throwable: Throwable ->
                        this.onContentFetchError(
                            this,
                            folderId, courseId, isFreeContent,
                            throwable
                        )
                    })
        )
    }

    override fun resetPage() {
        pageOffset = 0
    }

    override fun removeDownload(contentId: String) {

        dataManager.deleteDownload(contentId)
    }

    override fun hasMorePages(): Boolean {
        return hasMore
    }

    override fun downloadContentOffline(
        model: ContentBaseModel,
        type: Int,
        stateKey: String?
    ) {
        dataManager.insertDownload(
            toDownloadModel(
                model, type,
                stateKey
            )
        )
    }

    override fun getDownloadStatus(assetId: String): Int {
        return dataManager.getDownloadStatus(assetId!!)
    }

    override fun isLoadingMore(): Boolean {
        return loadingMore
    }

    override fun getSelectedState(): String? {
        return selectedState
    }

    /**
     * Builds the local download record for a content item. The duration comes from parsing
     * model.duration; if that parsing throws, durationInMiliSecond is used instead. Download
     * progress and bytes start at -1, and the file location, file name and references start as
     * "-1".
     */
    fun toDownloadModel(
        model: ContentBaseModel,
        assetType: Int,
        stateKey: String?
    ): DownloadRecord {
        val duration: Long = try {
            AppUtils.durationToMillis(model.duration)
        } catch (e: Exception) {
            model.durationInMiliSecond
        }

        val downloadRecord = DownloadRecord(
            model.id.toString(),
            model.name,
            model.description,
            model.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            model.url,
            assetType,
            model.vidKey,
            duration,
            model.courseName,
            model.expiryDate,
            0,
            0L,
            model.originalCourseId
        )
        downloadRecord.setHost(model.host)
        downloadRecord.setLastSeek(model.lastSeek)
        // A missing available video count is stored as -1.
        downloadRecord.setVideoCountAvailable(model.videoCountAvailable ?: -1)
        downloadRecord.setVideoDurationAvailable(model.videoDurationAvailable)
        downloadRecord.setVideoMaxDuration(model.videoMaxDuration)
        downloadRecord.setVideoMaxCount(model.videoMaxCount)
        // A max of -1 gives a limited flag of 0, and any other value gives 1. For example,
        // videoMaxCount -1 gives 0 and 5 gives 1. The duration flag on the next line follows the
        // same rule with -1L.
        downloadRecord.setVideoCountLimited(if (model.videoMaxCount == -1) 0 else 1)
        downloadRecord.setVideoDurationLimited(if (model.videoMaxDuration == -1L) 0 else 1)
        downloadRecord.setSecuredDownloads(model.securedDownloads)
        downloadRecord.setDownloadProgress(-1)
        downloadRecord.setDownloadedBytes(-1L)
        downloadRecord.setFileLocation("-1")
        downloadRecord.setFileName("-1")
        downloadRecord.setReferenceId("-1")
        downloadRecord.setDownloadReference("-1")

        // A non-null state key turns the record into a document: the VIDEO type set in the
        // constructor is replaced with DOCUMENT, and the outside-app download flag is copied from
        // the model.
        if (stateKey != null) {
            downloadRecord.setSelectedStateKey(stateKey)
            downloadRecord.setContentType(AppConstants.ContentType.DOCUMENT.value.toString())
            downloadRecord.setAllowOutsideAppDownload(model.isAllowOutSideAppPdfDownload)
        }
        return downloadRecord
    }

    /**
     * Repeats a failed request from the Bundle that its error handler passed to handleApiError.
     * The tags and keys here must match the ones written in onContentFetchError,
     * onCourseEventError and onPurchaseError. An unknown tag does nothing.
     */
    override fun onRetry(args: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_CONTENT" -> fetchContent(
                args!!.getInt("PARAM_FOLDER_ID"),
                if (args.containsKey("PARAM_COURSE_ID")) args.getInt(
                    "PARAM_COURSE_ID"
                ) else null, if (args.containsKey("PARAM_IS_FREE_CONTENT")) args.getInt(
                    "PARAM_IS_FREE_CONTENT"
                ) else null
            )

            // Sends the course event again with the stored arguments
            "API_POST_COURSE_EVENT" -> if (args != null) {
                // Arguments are passed in the course, content, content type, folder order that
                // postCourseEvent takes.
                postCourseEvent(
                    args.getInt("PARAM_COURSE_ID"), args.getInt("PARAM_CONTENT_ID")
                    , args.getInt("PARAM_CONTENT_TYPE"), args.getInt("PARAM_FOLDER_ID")
                )
            }

            "API_PURCHASE_COURSE" -> if (args != null) {
                // A missing order id, transaction id or state name falls back to an empty string.
                // A missing state key stays null.
                purchaseCourse(
                    args.getString("PARAM_ORDER_ID", ""),
                    args.getString("PARAM_TRANSACTION_ID", ""),
                    args.getLong("PARAM_AMOUNT"),
                    args.getBoolean("PARAM_SET_DEF"),
                    args.getString("PARAM_SELECTED_STATE_NAME", ""),
                    args.getString("PARAM_SELECTED_STATE_KEY")
                )
            }
        }
    }

    /**
     * Finishes a page load; it does nothing once the view is detached. A page as large as pageSize
     * means more may follow, so the offset moves on. With pageSize 20, a 20-item page moves
     * pageOffset from 0 to 20. A 7-item page sets hasMore to false and leaves the offset where it
     * was.
     */
    private fun onContentFetched(
        presenter: ContentPresenterImpl<V>,
        response: GetBatchContentModel
    ) {
        if (!presenter.isViewAttached) {
            return
        }
        loadingMore = false
        mvpView.dismissProgress()

        // The !! operators throw if the reply has no batch or no content list.
        val contentBaseModel = response.batchContentModel!!
        val contentList = contentBaseModel.contentList!!

        hasMore = contentList.size >= pageSize
        if (hasMore) {
            pageOffset += pageSize
        }

        mvpView.showContentList(contentBaseModel)
    }

    /**
     * HTTP 406 shows the server's error message and builds no retry bundle. Any other failure,
     * including a throwable that is not a RetrofitException (passed on as null), goes to
     * handleApiError with the arguments needed to fetch again.
     */
    private fun onContentFetchError(
        presenter: ContentPresenterImpl<V>,
        folderId: Int, courseId: Int?,
        isFreeContent: Int?, throwable: Throwable
    ) {
        if (!presenter.isViewAttached) {
            return
        }
        loadingMore = false

        mvpView.dismissProgress()
        val exception: RetrofitException? = throwable as? RetrofitException
        if (exception != null && exception.statusCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
            mvpView.showError(exception.errorMessage)
        } else {
            val args = Bundle()
            args.putInt("PARAM_FOLDER_ID", folderId)
            // Null course and free-content values are left out of the bundle. onRetry checks with
            // containsKey and reads their absence back as null.
            if (courseId != null) {
                args.putInt("PARAM_COURSE_ID", courseId)
            }
            if (isFreeContent != null) {
                args.putInt("PARAM_IS_FREE_CONTENT", isFreeContent)
            }

            handleApiError(exception, args, "API_GET_CONTENT")
        }
    }

    private fun onContentViewSent(response: BaseResponseModel) {
        //do nothing
    }

    private fun onContentViewError(throwable: Throwable) {
        //do nothing
    }

    /**
     * A successful event post needs no view update.
     */
    private fun onCourseEventPosted(
        presenter: ContentPresenterImpl<V>,
        response: BaseResponseModel
    ) {
        if (!isViewAttached) {
            return
        }
    }

    private fun onCourseEventError(
        presenter: ContentPresenterImpl<V>,
        courseId: Int, folderId: Int,
        contentId: Int, contentType: Int, throwable: Throwable
    ) {
        if (!isViewAttached) {
            return
        }

        // These keys are the ones onRetry reads for API_POST_COURSE_EVENT.
        val args = Bundle()
        args.putInt("PARAM_COURSE_ID", courseId)
        args.putInt("PARAM_FOLDER_ID", folderId)
        args.putInt("PARAM_CONTENT_ID", contentId)
        args.putInt("PARAM_CONTENT_TYPE", contentType)

        handleApiError(throwable as? RetrofitException, args, "API_POST_COURSE_EVENT")
    }

    private fun buildCourseEventRequest(folderId: Int, contentId: Int, contentType: Int):
            JsonObject {
        val request: JsonObject = JsonObject()
        request.addProperty("folderId", folderId)
        request.addProperty("contentId", contentId)
        request.addProperty("contentType", contentType)

        return request
    }

    /**
     * Sends a purchase and keeps every argument, so that onPurchaseError can build a retry bundle.
     * On success, the chosen state may become the default.
     */
    fun purchaseCourse(
        orderId: String, transId:
        String, amount: Long, setDefState: Boolean,
        selectedState: String, selectedStateKey: String?
    ) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.purchaseCourse(
            dataManager.getAccessToken(),
            buildPurchaseRequest(orderId, transId, amount, selectedState)
        )
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { response: SubscribeCartResponseModel ->
                    onPurchaseSuccess(
                        this, setDefState, selectedStateKey, selectedState,
                        response
                    )
                },
                { throwable: Throwable ->
                    onPurchaseError(
                        this, orderId,
                        transId, amount, setDefState, selectedState,
                        selectedStateKey, throwable
                    )
                })
        )
    }

    /**
     * When setDefState is true, the purchased state's key and name are saved as the default state
     * before the loader is hidden.
     */
    private fun onPurchaseSuccess(
        presenter: ContentPresenterImpl<V>,
        setDefState: Boolean, selectedStateKey: String?,
        selectedState: String?, response: SubscribeCartResponseModel
    ) {

        if (!isViewAttached) {
            return
        }
        mvpView.dismissProgress()
        if (setDefState) {
            dataManager.setDefaultState(selectedStateKey, selectedState)
        }
        mvpView.hideLoader()
    }

    /**
     * rzpId holds the value that purchaseCourse received as transId, and it is stored under
     * PARAM_TRANSACTION_ID.
     */
    private fun onPurchaseError(
        presenter: ContentPresenterImpl<V>,
        orderId: String, rzpId: String, amount: Long,
        setDefState:
        Boolean, selectedState: String, selectedStateKey: String?, throwable: Throwable
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.dismissProgress()

        val args = Bundle()
        args.putString("PARAM_ORDER_ID", orderId)
        args.putString("PARAM_TRANSACTION_ID", rzpId)
        args.putLong("PARAM_AMOUNT", amount)
        args.putBoolean("PARAM_SET_DEF", setDefState)
        args.putString("PARAM_SELECTED_STATE_NAME", selectedState)
        args.putString("PARAM_SELECTED_STATE_KEY", selectedStateKey)

        handleApiError(
            throwable as? RetrofitException, args,
            "API_PURCHASE_COURSE"
        )
    }

    /**
     * Builds the purchase body. isCouponApplied is always sent as 0.
     */
    private fun buildPurchaseRequest(
        orderId: String, transId: String, amount: Long,
        state: String
    ): JsonObject {
        val request: JsonObject = JsonObject()
        request.addProperty("orderId", orderId)
        request.addProperty("paymentTransactionId", transId)
        request.addProperty("totalAmount", amount)
        request.addProperty("state", state)
        request.addProperty("isCouponApplied", 0)

        return request
    }

    /**
     * Sends one course_content_event with the ids. folderId goes into the map even when null,
     * while source and extra are added only when they are given.
     */
    override fun logEvent(eventId: Int, courseId: Int, purchased: Int, folderId: Int?, contentId: Int, contentType: Int, source: String?, extra: String?) {
        val params = hashMapOf<String, Any?>(
            "event_id" to eventId, "course_id" to courseId, "is_purchased" to purchased,
            "folder_id" to folderId, "content_id" to contentId, "content_type" to contentType
        )
        source?.let { params["source"] = it }
        extra?.let { params["extra"] = it }
        Analytics.logEvent("course_content_event", params, dataManager.getContext())
    }

    /**
     * Uses the course id remembered by the latest fetchContent. When that id is null, nothing is
     * sent.
     */
    override fun updateProgress(contentId: Int, contentType: Int) {
        lastCourseId?.let { sendContentView(it, contentId, contentType) }
    }

    /**
     * Only the STUDENT user type may attempt tests.
     */
    override fun canAttemptTest(): Boolean = dataManager.getUserType() == AppConstants.UserType.STUDENT.value

    /**
     * False for the GUEST user type and for any user whose access token is null or empty.
     */
    override val isPaidUser: Boolean
        get() = dataManager.getUserType() != AppConstants.UserType.GUEST.value && !dataManager.getAccessToken().isNullOrEmpty()

    override fun getContentRepository(): DataManager = dataManager

    /**
     * Wraps the PermissionEnum for one manifest permission name in a single-item array.
     */
    override fun getPermissionTypes(permission: String): Array<PermissionEnum> =
        arrayOf(PermissionEnum.fromManifestPermission(permission))
}
