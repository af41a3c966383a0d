package youtube.listener

import youtube.player.PlaybackQuality
import youtube.player.PlayerError
import youtube.player.PlayerState
import youtube.player.YouTubePlayer

/**
 * Stand-in for the android-youtube-player library's player listener (not served by any registry
 * here): the events an embedded YouTube player reports.
 */
interface YouTubePlayerListener {
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState)
    fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality)
    fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: Float)
    fun onError(youTubePlayer: YouTubePlayer, error: PlayerError)
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)
    fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float)
    fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String)
    fun onApiChange(youTubePlayer: YouTubePlayer)
}
