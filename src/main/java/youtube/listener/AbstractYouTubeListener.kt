/*
 * Gives every YouTubePlayerListener callback an empty body, so a listener can override only the
 * player events it needs. Events it does not override are ignored. The class holds no state and
 * declares no abstract members. It is marked abstract only so that it cannot be created directly
 * and must be subclassed.
 */
package youtube.listener

import youtube.player.PlaybackQuality
import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

abstract class AbstractYouTubeListener : YouTubePlayerListener {

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {}

    override fun onReady(youTubePlayer: YouTubePlayer) {}

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlaybackQuality
    ) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
}
