/*
 * Keeps the paging state for one list. offset counts the rows received, more records whether the
 * last page was full, and lastType remembers the type so markAllAsRead can reload it. Every
 * request runs on the io scheduler and reports on the ui scheduler. A failure goes to
 * handleApiError with a bundle and a tag, and onRetry maps them back to the same call.
 */
package notificationpanel

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Pages of [PAGE_SIZE] notifications of one type; a refresh starts again from the first page. A
 * failed request offers a retry that repeats it.
 */
class NotificationPanelPresenterImpl<V : NotificationPanelView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationPanelPresenter<V> {

    /**
     * Raised when a list request starts. On success it stays raised until setLoading(false) is
     * called; only the failure path lowers it here.
     */
    private var loading = false
    /**
     * Offset of the next page to request: the number of rows received since the last refresh.
     */
    private var offset = 0
    private var more = false
    private var lastType: String? = null

    override fun fetchNotifications(refresh: Boolean, type: String?) {
        // The offset is reset before the request goes out, so even a refresh that fails leaves it
        // at 0.
        if (refresh) offset = 0
        lastType = type
        loading = true
        mvpView?.showLoading()
        compositeDisposable.add(
            dataManager.getNotifications(dataManager.accessToken, PAGE_SIZE, offset, type)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val page = response.data
                    val rows = page?.notificationResponseList?.size ?: 0
                    offset += rows
                    // A null page or row list counts as 0 rows. Example: a first page of 20 gives
                    // offset 20 and more true. A next page of 7 gives offset 27 and more false. A
                    // final page of exactly 20 still sets more, so the next fetch returns 0 rows
                    // and then clears it.
                    more = rows >= PAGE_SIZE
                    mvpView?.hideLoading()
                    mvpView?.onNotificationsLoaded(refresh, page)
                }, { e ->
                    loading = false
                    mvpView?.hideLoading()
                    // The offset was not advanced on failure, so a retry with the same refresh
                    // flag and type asks for the same page again.
                    handleApiError(e as? RetrofitException, Bundle().apply {
                        putBoolean(ARG_REFRESH, refresh)
                        putString(ARG_TYPE, type)
                    }, TAG_LIST)
                })
        )
    }

    override fun markAsRead(notificationId: String?) {
        compositeDisposable.add(
            dataManager.markNotificationRead(dataManager.accessToken, notificationId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ }, { e ->
                    handleApiError(e as? RetrofitException, Bundle().apply { putString(ARG_ID, notificationId) }, TAG_READ)
                })
        )
    }

    /** Marks every received notification read, then reloads the list from its first page. */
    override fun markAllAsRead() {
        // The reload starts only after the server confirms. If no list was loaded before, lastType
        // is null and the reload asks with a null type.
        compositeDisposable.add(
            dataManager.markAllNotificationsRead(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ fetchNotifications(true, lastType) }, { e ->
                    mvpView?.hideLoading()
                    handleApiError(e as? RetrofitException, null, TAG_READ_ALL)
                })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            // A null bundle retries as a refresh with a null type. A bundle lacking the refresh
            // key reads false, as Bundle.getBoolean does.
            TAG_LIST -> fetchNotifications(bundle?.getBoolean(ARG_REFRESH) ?: true, bundle?.getString(ARG_TYPE))
            TAG_READ -> markAsRead(bundle?.getString(ARG_ID))
            TAG_READ_ALL -> markAllAsRead()
        }
    }

    override fun userType(): Int? = dataManager.userType

    override fun getHelpVideos(): ArrayList<HelpVideoData>? = dataManager.helpVideos

    /** Help shows when the app cached help videos at start. */
    override fun isHelpVideoEnabled(): Boolean = !dataManager.helpVideos.isNullOrEmpty()

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun hasMore(): Boolean = more

    companion object {
        const val PAGE_SIZE = 20
        /**
         * Each tag names one retryable call and is matched in onRetry. The ARG keys are written
         * into the failure bundles and read back there.
         */
        private const val TAG_LIST = "NOTIFICATIONS"
        private const val TAG_READ = "MARK_READ"
        private const val TAG_READ_ALL = "MARK_ALL_READ"
        private const val ARG_REFRESH = "refresh"
        private const val ARG_TYPE = "type"
        private const val ARG_ID = "notificationId"
    }
}
