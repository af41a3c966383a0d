/*
 * All fields are nullable. score and totalScore are Doubles, so fractional marks survive parsing.
 */
package co.valmera.app.data.model.leaderboard

/**
 * One row of a test or course leaderboard.
 */
class Leaderboard {
    var rank: Int? = null
    var userId: Int? = null
    var name: String? = null
    var imageUrl: String? = null
    var score: Double? = null
    var totalScore: Double? = null
}
