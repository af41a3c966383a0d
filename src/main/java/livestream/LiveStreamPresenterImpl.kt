/*
 * Keeps the paging state of one live class listing (an offset, a loading flag and a more-items
 * flag) and advances it with each page the listing endpoint returns. The listing also fixes the
 * batch or course whose live card fetchLiveCard asks for, so the listing must be requested first.
 * Every request runs on the io scheduler and answers on the ui scheduler, and the view is touched
 * only while attached. Downloads and role checks go straight to the DataManager.
 */
package livestream

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import downloads.DownloadRecord
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Pages the live classes of a batch or course (20 a page) through the live listing endpoint, and
 * keeps the tutor's live card (eligibility to go live and the credits note).
 */
class LiveStreamPresenterImpl<V : LiveStreamView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LiveStreamPresenter<V> {

    /**
     * Serves both as the page size sent and as the test for a last page.
     */
    private val pageSize = 20
    /**
     * The number of items received since the last refresh, sent as the next page's offset.
     */
    private var offset = 0
    private var loading = false
    private var moreItems = true
    private var liveCard: BatchList.LiveCard? = null

    /** The batch or course listed last: its type and id. */
    private var entity: Pair<Int, Int>? = null

    override fun fetchLiveClasses(isRefresh: Boolean, search: String, typeId: Int, type: Int) {
        // A refresh starts over from offset 0. A plain call continues from where the last page
        // ended and does not itself check moreItems.
        if (isRefresh) {
            offset = 0
            moreItems = true
        }
        loading = true
        // Remembered even if the request fails, so fetchLiveCard can ask for this entity's card.
        entity = type to typeId
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.getLiveClassListingVideos(
                dataManager.accessToken, type, typeId, search.ifEmpty { null }, pageSize, offset
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    loading = false
                    // loading was cleared just before this check, so it is cleared even when the
                    // view is gone.
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // With no data, the offset and the more-items flag stay as they were.
                    val data = response.data ?: return@subscribe
                    val size = data.list?.size ?: 0
                    offset += size
                    // A full page means there may be more. For example, 20 items make offset 20
                    // and keep moreItems true; then 7 items make offset 27 and set it false.
                    moreItems = size == pageSize
                    mvpView.showListing(data, isRefresh)
                }, { throwable ->
                    loading = false
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    // On error the offset is unchanged, so the next call asks for the same page
                    // again.
                    mvpView.onError(throwable.message)
                })
        )
    }

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun hasMoreItems(): Boolean = moreItems

    override fun fetchLiveCard() {
        // The card is of the batch or course listed, so it waits for the listing to be asked for.
        val (type, entityId) = entity ?: return
        compositeDisposable.add(
            dataManager.getLiveCard(dataManager.accessToken, type, entityId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    liveCard = response.data
                    val message = liveCard?.creditsExhaustedMessage
                    // The note is shown only when the card carries one. On failure the card
                    // fetched before is kept.
                    if (isViewAttached && message != null) mvpView.showCreditsMessage(message)
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    /** The live card last fetched, null before the first answer. */
    fun getLiveCard(): BatchList.LiveCard? = liveCard

    override fun getCreditsExhaustedMessage(): CreditsExhaustedMessage? = liveCard?.creditsExhaustedMessage

    override fun fetchLiveClassInfo(showLoader: Boolean, id: Int, isAgora: Int?) {
        if (showLoader) mvpView?.showProgressDialog()
        compositeDisposable.add(
            dataManager.getLiveClassInfo(dataManager.accessToken, id, isAgora)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgressDialog()
                    // With no data, only the progress dialog is hidden.
                    response.data?.let { mvpView.showLiveClassDetails(it, false) }
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgressDialog()
                    mvpView.onError(throwable.message)
                })
        )
    }

    /**
     * Recordings of the new live service are deleted by their session; the others by content id,
     * telling the backend whether the recording is an agora one.
     */
    override fun deleteLiveClass(id: Int, isAgora: Int?, isNewService: Int?, liveSessionId: Int?) {
        // The new-service path needs both the YES flag and a session id. With either missing, the
        // content-id path runs and sends isAgora as 0 when it is null.
        val request = if (isNewService == AppConstants.YesNo.YES.value && liveSessionId != null) {
            dataManager.deleteLiveVideoV3(dataManager.accessToken, liveSessionId)
        } else {
            val payload = JsonObject()
            payload.addProperty("isAgora", isAgora ?: 0)
            dataManager.deleteLiveVideo(dataManager.accessToken, id, payload)
        }
        // The dialog is hidden on both outcomes, and a success reloads the listing through
        // refreshList.
        mvpView?.showProgressDialog()
        compositeDisposable.add(
            request
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgressDialog()
                    mvpView.refreshList()
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideProgressDialog()
                    mvpView.onError(throwable.message)
                })
        )
    }

    override fun getDownloadStatus(id: String): Int = dataManager.getDownloadStatus(id)

    /** Records [content] of course [courseId] as an offline video download in its current status. */
    override fun saveDownload(content: ContentBaseModel, courseId: Int) {
        // A null status is stored as -1, and the record is always typed as a video and stamped
        // with the current time.
        val record = DownloadRecord(
            content.id.toString(),
            content.name,
            content.description,
            content.status ?: -1,
            AppConstants.ContentType.VIDEO.value.toString(),
            content.url,
            courseId,
            content.vidKey,
            content.durationInMiliSecond,
            content.courseName,
            content.expiryDate,
            0,
            System.currentTimeMillis(),
            content.originalCourseId
        )
        // Host and secured downloads are set after construction, before the record is inserted.
        record.setHost(content.host)
        record.setSecuredDownloads(content.securedDownloads)
        dataManager.insertDownload(record)
    }

    override fun removeDownload(id: String) {
        dataManager.deleteDownload(id)
    }

    override fun isTutor(): Boolean = dataManager.userType == AppConstants.UserType.TUTOR.value

    override fun isStudent(): Boolean = dataManager.userType == AppConstants.UserType.STUDENT.value

    override fun isParent(): Boolean = dataManager.userType == AppConstants.UserType.PARENT.value

    /**
     * True if either the base presenter's guest flag is set or the stored user type is guest.
     */
    override fun isGuest(): Boolean = isGuestUser || dataManager.userType == AppConstants.UserType.GUEST.value

    /**
     * Never null: a new object is made on each call from the stored watermark setting.
     */
    override fun getOrgDetails(): LiveOrgDetails? = LiveOrgDetails(dataManager.preferences.getWatermarkActive())
}
