/*
 * One leaderboard page with its rows, batch filters as NameId, and sharing text. Every field is
 * nullable, so an answer lacking batches or sharing info leaves them null.
 */
package co.valmera.app.data.model.leaderboard

import co.valmera.app.data.model.base.NameId

/**
 * A page of a leaderboard: its rows, the batches it can be filtered by and what sharing it says.
 */
class LeaderboardResponse {
    var leaderboard: ArrayList<Leaderboard>? = null
    var batches: ArrayList<NameId>? = null
    var sharingInfo: LeaderboardSharingInfo? = null
}

/** The text and link a shared leaderboard carries. */
class LeaderboardSharingInfo {
    var text: String? = null
    var link: String? = null
}
