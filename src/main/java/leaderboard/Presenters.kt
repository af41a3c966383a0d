/*
 * Adds alias interfaces over Presenter and LeaderboardView that declare no members of their own.
 */
package leaderboard

// Names that only the DI component uses for the leaderboard's presenter and view.
interface LeaderboardPresenter<V : LeaderboardView> : Presenter<V>

interface LeaderBoardPresenter<V : LeaderboardView> : LeaderboardPresenter<V>

interface LeaderBoardView : LeaderboardView
