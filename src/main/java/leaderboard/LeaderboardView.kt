/*
 * Declares the callbacks LeaderboardPresenterImpl makes on its view. Every kind of board delivers
 * pages through onLeaderboardLoaded; test boards also send the batch list and whether the filter
 * is empty.
 */
package leaderboard

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.leaderboard.Leaderboard

/**
 * The leaderboard screen as its presenter drives it: pages of rows, the batches it can be filtered
 * by, and the filter state.
 */
interface LeaderboardView : MvpView {
    /** A page of rows; [refresh] replaces the rows shown. */
    fun onLeaderboardLoaded(refresh: Boolean, list: ArrayList<Leaderboard>)

    /** The batches the board can be narrowed to. */
    fun showBatches(list: ArrayList<NameId>)

    /** A filtered page arrived; [allSelected] when no batch narrows it. */
    fun onFilterChanged(allSelected: Boolean)

    /**
     * Has no caller among the presenter's calls.
     */
    fun onFragmentReady()
}
