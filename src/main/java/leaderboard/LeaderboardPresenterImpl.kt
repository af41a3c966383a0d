/*
 * Fetches leaderboard pages for a test or a course content through the data manager, running on
 * the io scheduler and delivering to the view on the ui scheduler. Both kinds share one offset,
 * which grows by the rows received and is reset to zero by a refresh, so test and course paging
 * should not be interleaved. A failure packs the call's arguments into a Bundle under a tag, and
 * onRetry unpacks them to repeat the same fetch. The view reads the loading flag and the
 * more-pages flags to decide when to ask for the next page.
 */
package leaderboard

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.leaderboard.LeaderboardResponse
import co.valmera.app.data.model.leaderboard.LeaderboardSharingInfo
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Pages of [PAGE_SIZE] rows; a board asked with a limit loads that many rows once. A failed page
 * offers a retry that repeats it.
 */
class LeaderboardPresenterImpl<V : LeaderboardView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LeaderBoardPresenter<V> {

    /**
     * Set when a fetch starts. A failed page or setLoading clears it; a successful page leaves it
     * set.
     */
    private var loading = false
    /**
     * Count of rows received so far across pages, sent as the next request's offset.
     */
    private var offset = 0
    /**
     * Test and course flags are kept apart; hasMorePages is true if either one is.
     */
    private var moreTestItems = false
    private var moreCourseItems = false
    /**
     * Kept from the last page that carried sharing info. A page without it leaves the old value.
     */
    private var sharingInfo: LeaderboardSharingInfo? = null

    override fun fetchTestLeaderboard(refresh: Boolean, testId: Int, batchTestId: Int, batchIds: HashSet<Int>, limit: Int) {
        // A refresh restarts at the first row; otherwise the request continues from the current
        // offset.
        if (refresh) offset = 0
        // A positive limit replaces the page size, so limit 10 asks for 10 rows. A limit of 0 or
        // less uses PAGE_SIZE.
        val pageSize = if (limit > 0) limit else PAGE_SIZE
        loading = true
        mvpView?.showProgress()
        // A batch test id of 0 or less, or an empty batch set, is sent as null. Batch ids go as a
        // comma list such as 3,7,9.
        compositeDisposable.add(
            dataManager.getBatchTestLeaderboard(
                dataManager.accessToken, testId, pageSize, offset,
                if (batchTestId > 0) batchTestId.toString() else null,
                if (batchIds.isEmpty()) null else batchIds.joinToString(",")
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val rows = onPage(refresh, response)
                    // A limited board never pages further. Otherwise a full page implies more: 20
                    // rows of 20 sets true, and 12 rows sets false.
                    moreTestItems = limit <= 0 && rows >= pageSize
                    // A response without batches shows an empty filter list.
                    mvpView?.showBatches(response.batches ?: ArrayList())
                    // Reports an unfiltered board when no batch ids were sent.
                    mvpView?.onFilterChanged(batchIds.isEmpty())
                }, { e ->
                    onPageError(e, Bundle().apply {
                        // With refresh saved, a failed first page is retried as a refresh as well.
                        putBoolean(ARG_REFRESH, refresh)
                        putInt(ARG_TEST_ID, testId)
                        putInt(ARG_BATCH_TEST_ID, batchTestId)
                        // The set is copied to an ArrayList because a Bundle stores integer lists,
                        // not sets.
                        putIntegerArrayList(ARG_BATCH_IDS, ArrayList(batchIds))
                        putInt(ARG_LIMIT, limit)
                    }, TAG_TEST)
                })
        )
    }

    /**
     * Course pages always ask for PAGE_SIZE rows and use the same offset as test paging.
     */
    override fun fetchCourseLeaderboard(refresh: Boolean, courseId: Int, contentId: Int) {
        if (refresh) offset = 0
        loading = true
        mvpView?.showProgress()
        compositeDisposable.add(
            dataManager.getContentLeaderboard(dataManager.accessToken, contentId, PAGE_SIZE, offset, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    moreCourseItems = onPage(refresh, response) >= PAGE_SIZE
                }, { e ->
                    onPageError(e, Bundle().apply {
                        // onRetry reads these keys back to rebuild the exact call.
                        putBoolean(ARG_REFRESH, refresh)
                        putInt(ARG_COURSE_ID, courseId)
                        putInt(ARG_CONTENT_ID, contentId)
                    }, TAG_COURSE)
                })
        )
    }

    /** Shows the page and moves the offset past it; returns its row count. */
    private fun onPage(refresh: Boolean, response: LeaderboardResponse): Int {
        // A missing list is taken as empty. That adds nothing to the offset and, for course
        // paging, ends it.
        val rows = response.leaderboard ?: ArrayList()
        offset += rows.size
        sharingInfo = response.sharingInfo ?: sharingInfo
        mvpView?.dismissProgress()
        mvpView?.onLeaderboardLoaded(refresh, rows)
        return rows.size
    }

    /**
     * Clears loading so the view may ask again. It then passes the failure, with the saved
     * arguments and tag, to handleApiError.
     */
    private fun onPageError(e: Throwable, bundle: Bundle, tag: String) {
        loading = false
        mvpView?.dismissProgress()
        // A failure that is not a RetrofitException reaches handleApiError as null.
        handleApiError(e as? RetrofitException, bundle, tag)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Without saved arguments there is nothing to repeat.
        if (bundle == null) return
        // A null or unknown tag does nothing.
        when (tag) {
            // A missing id list comes back as an empty set, which means unfiltered.
            TAG_TEST -> fetchTestLeaderboard(
                bundle.getBoolean(ARG_REFRESH), bundle.getInt(ARG_TEST_ID), bundle.getInt(ARG_BATCH_TEST_ID),
                HashSet(bundle.getIntegerArrayList(ARG_BATCH_IDS) ?: ArrayList()), bundle.getInt(ARG_LIMIT)
            )
            TAG_COURSE -> fetchCourseLeaderboard(bundle.getBoolean(ARG_REFRESH), bundle.getInt(ARG_COURSE_ID), bundle.getInt(ARG_CONTENT_ID))
        }
    }

    override fun isLoading(): Boolean = loading

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * True when either kind of board may still have rows left.
     */
    override fun hasMorePages(): Boolean = moreTestItems || moreCourseItems

    override fun hasMoreTestItems(): Boolean = moreTestItems

    override fun hasMoreCourseItems(): Boolean = moreCourseItems

    override fun getSharingInfo(): LeaderboardSharingInfo? = sharingInfo

    companion object {
        /**
         * Also serves as the fullness threshold: a course page with this many rows suggests
         * another page.
         */
        const val PAGE_SIZE = 20
        private const val TAG_TEST = "TEST_LEADERBOARD"
        private const val TAG_COURSE = "COURSE_LEADERBOARD"
        private const val ARG_REFRESH = "refresh"
        private const val ARG_TEST_ID = "testId"
        private const val ARG_BATCH_TEST_ID = "batchTestId"
        private const val ARG_BATCH_IDS = "batchIds"
        private const val ARG_LIMIT = "limit"
        private const val ARG_COURSE_ID = "courseId"
        private const val ARG_CONTENT_ID = "contentId"
    }
}
