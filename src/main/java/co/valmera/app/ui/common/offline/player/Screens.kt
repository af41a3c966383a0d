/*
 * Both screens hand their link and start position to one shared helper. The helper checks the
 * link, inflates the player layout, starts playback and wires the track settings.
 * OnlineExoPlayerActivity adds a sample limit on top: it either ends at once when the start is
 * already past the limit, or posts a message the player fires at the limit. Each screen releases
 * its player in onDestroy.
 */
package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import co.valmera.app.R
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.offline.manager.TrackSelectionDialog

// The video players: a course or live-class video played from its link with the app's ExoPlayer.

/** Plays [url] in the screen's player from [startMs]; null, with a message and the screen closed, when no player here takes the link. */
private fun BaseActivity.startPlayer(url: String?, startMs: Long): ExoPlayer? {
    // The same factory builds the player, so the check below accepts just what this player can
    // play.
    val sources = DefaultMediaSourceFactory(this)
    // inferContentType reads the link's form, such as DASH, HLS or progressive. An unsupported
    // form or an empty link ends here.
    if (url.isNullOrEmpty() || Util.inferContentType(Uri.parse(url)) !in sources.supportedTypes) {
        showToast(getString(R.string.couldnt_open_content))
        finish()
        return null
    }
    // The layout is set only for a playable link.
    setContentView(R.layout.activity_exo_player)
    val player = ExoPlayer.Builder(this).setMediaSourceFactory(sources).build()
    findViewById<PlayerView>(R.id.player_view).player = player
    // startMs is where playback begins; 0 plays from the start.
    player.setMediaItem(MediaItem.fromUri(url), startMs)
    player.prepare()
    player.playWhenReady = true
    // The player's settings choose among the video, audio and text tracks of what it plays.
    findViewById<View>(R.id.exo_settings).setOnClickListener {
        // Applying the dialog's choice sets the player's parameters directly.
        TrackSelectionDialog.newInstance(R.string.exo_track_selection_title_video, player.currentTracks, player.trackSelectionParameters,
            true, false, { player.trackSelectionParameters = it }, {}, false).show(supportFragmentManager, TrackSelectionDialog.TAG)
    }
    return player
}

/**
 * Plays a course video (PARAM_CONTENT) from its last seek. A sampled one (PARAM_SAMPLING_ENABLED)
 * stops at PARAM_SAMPLING_DURATION (ms) and returns RESULT_OK with both extras, for the caller's
 * purchase sheet.
 */
class OnlineExoPlayerActivity : BaseActivity() {
    var presenter: di.player.OnlinePlayerPresenter<di.player.UserSession>? = null

    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectOnlineExoPlayerActivity(this)
        val content = intent.getSerializableExtra("PARAM_CONTENT") as ContentBaseModel
        // No last seek starts from 0.
        val start = content.lastSeek ?: 0L
        val sampling = intent.getLongExtra("PARAM_SAMPLING_DURATION", 0L)
        // Sampling needs both the flag and a positive duration, so a duration of 0 plays the whole
        // video.
        val sampled = intent.getBooleanExtra("PARAM_SAMPLING_ENABLED", false) && sampling > 0
        // Example: a 30000 ms sample with a last seek of 45000 ends at once, before any player is
        // made.
        if (sampled && start >= sampling) return endSample(sampling)
        val player = startPlayer(content.url, start) ?: return
        this.player = player
        // The message fires on the main looper when playback reaches the sample position, so
        // endSample runs on the UI thread.
        if (sampled) player.createMessage { _, _ -> endSample(sampling) }.setPosition(sampling).setLooper(mainLooper).send()
    }

    /** The free preview has run out: stop and tell the caller how long it was. */
    private fun endSample(sampling: Long) {
        // Null when the sample ended before a player was made.
        player?.pause()
        setResult(RESULT_OK, Intent().putExtra("PARAM_SAMPLING_ENABLED", true).putExtra("PARAM_SAMPLING_DURATION", sampling))
        finish()
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    companion object {
        /** Plays [content] (PARAM_CONTENT) from [source] (PARAM_SOURCE_TYPE). */
        fun newIntent(context: Context, content: ContentBaseModel, source: Int): Intent =
            Intent(context, OnlineExoPlayerActivity::class.java)
                .putExtra("PARAM_CONTENT", content)
                .putExtra("PARAM_SOURCE_TYPE", source)

        /** Same as [newIntent]. */
        fun createIntent(context: Context, content: ContentBaseModel, source: Int): Intent =
            newIntent(context, content, source)
    }
}

/** Plays a downloaded or live-recorded video (PARAM_VIDEO_DATA) from its last seek; opened with [createIntent]. */
class ExoPlayerActivity : BaseActivity() {

    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getSerializableExtra("PARAM_VIDEO_DATA") as v4.VideoData
        // Null when the link was rejected; the screen is already finishing then.
        player = startPlayer(data.url, data.lastSeek)
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    companion object {
        /** Plays [data] (PARAM_VIDEO_DATA) from [source] (PARAM_SOURCE_TYPE), watermarked when [isWatermarkImg] is 1. */
        fun createIntent(context: Context, data: v4.VideoData, source: Int, isWatermarkImg: Int?): Intent =
            Intent(context, ExoPlayerActivity::class.java)
                .putExtra("PARAM_VIDEO_DATA", data)
                .putExtra("PARAM_SOURCE_TYPE", source)
                .putExtra("PARAM_IS_WATERMARK", isWatermarkImg ?: 0)
    }
}
