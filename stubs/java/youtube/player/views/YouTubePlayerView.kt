/*
 * Listeners never get onReady, onError or onVideoDuration here, unlike the library, whose view
 * calls onReady once its web player loads; a listener that cues its video from onReady never
 * starts one.
 */
package youtube.player.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import youtube.listener.YouTubePlayerListener
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * Stand-in for the android-youtube-player library's player view (not served by any registry
 * here). No video plays on this host: a plain view showing the cued video's id, with Play and
 * Pause, that counts the seconds while playing and tells its listeners each state and second.
 */
class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), YouTubePlayer {

    private val listeners = mutableListOf<YouTubePlayerListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val idView = TextView(context)
    private var second = 0f
    private val tick = object : Runnable {
        override fun run() {
            second++
            listeners.forEach { it.onCurrentSecond(this@YouTubePlayerView, second) }
            handler.postDelayed(this, 1000)
        }
    }

    init {
        orientation = VERTICAL
        addView(idView)
        addView(Button(context).apply { text = "Play"; setOnClickListener { play() } })
        addView(Button(context).apply { text = "Pause"; setOnClickListener { pause() } })
    }

    fun addYouTubePlayerListener(listener: YouTubePlayerListener) = listeners.add(listener)

    /** Shows [id] ready to play from [startSeconds]. */
    fun cueVideo(id: String, startSeconds: Float) {
        idView.text = id
        second = startSeconds
        listeners.forEach { it.onVideoId(this, id) }
        tell(PlayerState.VIDEO_CUED)
    }

    fun play() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
        tell(PlayerState.PLAYING)
    }

    fun pause() {
        handler.removeCallbacks(tick)
        tell(PlayerState.PAUSED)
    }

    private fun tell(state: PlayerState) = listeners.forEach { it.onStateChange(this, state) }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
