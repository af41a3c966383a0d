/*
 * Plays one YouTube video and reports how long it was watched. onCreate reads the video and source
 * extras, creates the view model, runs its device check, then builds the player view in code with
 * the listener attached. The listener keeps the latest playback second and the second play last
 * started at. Each pause or end reports the difference and starts a new stretch.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.tutor.ytplayer.YTPlayerViewModel
import co.valmera.app.ui.base.BaseActivity
import youtube.listener.AbstractYouTubeListener
import youtube.listener.YouTubePlayerListener
import youtube.player.PlayerState
import youtube.player.YouTubePlayer
import youtube.player.views.YouTubePlayerView

/** Plays a YouTube video in the player view after the device check and reports each watched stretch on pause or end. */
open class YTPlayerActivity : BaseActivity() {

    /**
     * Set in onCreate before the player view exists, so the listener never finds it uninitialised.
     */
    lateinit var viewModel: YTPlayerViewModel
    private var videoId: String? = null
    private var source: String? = null
    private var sourceId: String? = null
    /**
     * The player's latest reported position, in seconds.
     */
    private var currentSecond = 0f
    /**
     * Where the current stretch began: the last play start, or the last report.
     */
    private var playedFrom = 0f

    /** What the embedded player reports to: a pause or the end sends the seconds played since play. */
    val playerListener: YouTubePlayerListener = object : AbstractYouTubeListener() {
        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            currentSecond = second
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
            when (state) {
                // Marks the start of a watched stretch.
                PlayerState.PLAYING -> playedFrom = currentSecond
                PlayerState.PAUSED, PlayerState.ENDED -> {
                    // Reports the stretch in whole seconds, with the fraction dropped by toLong.
                    // For example, play at 12.5 and pause at 40.9 reports 28.
                    viewModel.sendYoutubeAnalyticsData((currentSecond - playedFrom).toLong(), videoId, source, sourceId)
                    // Resets the start, so an end that follows a pause without a new play reports
                    // only the time since the pause.
                    playedFrom = currentSecond
                }
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectYTPlayerActivity(this)
        videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        source = intent.getStringExtra(EXTRA_SOURCE)
        sourceId = intent.getStringExtra(EXTRA_SOURCE_ID)
        // The view model must exist before the player is created, because the listener calls it.
        viewModel = ViewModelProvider(this, viewModelFactory)[YTPlayerViewModel::class.java]
        viewModel.validateSafetyNet()
        setContentView(YouTubePlayerView(this).apply {
            addYouTubePlayerListener(playerListener)
            // The video is cued at 0 seconds, and only when the intent carried an id.
            videoId?.let { cueVideo(it, 0f) }
        })
    }

    companion object {
        /**
         * The extra keys hold "PARAM_" strings, and subclasses such as PlayVideoActivity read the
         * same keys.
         */
        const val EXTRA_VIDEO_ID = "PARAM_VIDEO_ID"
        const val EXTRA_SOURCE = "PARAM_SOURCE"
        const val EXTRA_SOURCE_ID = "PARAM_SOURCE_ID"

        @JvmStatic
        fun getIntent(context: Context, videoId: String, source: String?, sourceId: String?): Intent =
            Intent(context, YTPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_SOURCE_ID, sourceId)
    }
}
