/*
 * Declares the leaderboard presenter's operations: two fetches that page through rows, plus the
 * flags the view reads to drive paging and a retry.
 */
package leaderboard

import app.mvp.MvpPresenter
import co.valmera.app.data.model.leaderboard.LeaderboardSharingInfo

/**
 * Loads a test's leaderboard (of one batch test, or of the org narrowed to some batches) or a
 * course content's, page by page.
 */
interface Presenter<V : LeaderboardView> : MvpPresenter<V> {
    /**
     * A positive limit loads that many rows once and turns off further paging. An empty batchIds
     * leaves the board unfiltered.
     */
    fun fetchTestLeaderboard(refresh: Boolean, testId: Int, batchTestId: Int, batchIds: HashSet<Int>, limit: Int)

    fun fetchCourseLeaderboard(refresh: Boolean, courseId: Int, contentId: Int)

    fun isLoading(): Boolean

    /**
     * Lets the view clear the loading flag; the implementation's success path does not clear it.
     */
    fun setLoading(loading: Boolean)

    fun hasMorePages(): Boolean

    fun hasMoreTestItems(): Boolean

    fun hasMoreCourseItems(): Boolean

    /** What sharing the board says, once a page has arrived. */
    fun getSharingInfo(): LeaderboardSharingInfo?
}
