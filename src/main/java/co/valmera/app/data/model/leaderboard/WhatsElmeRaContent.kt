package co.valmera.app.data.model.leaderboard

import android.graphics.Bitmap

/**
 * What the leaderboard shares: a picture of its top rows and the share text of the board.
 */
class WhatsElmeRaContent(val bitmap: Bitmap?, val sharingInfo: LeaderboardSharingInfo?)
