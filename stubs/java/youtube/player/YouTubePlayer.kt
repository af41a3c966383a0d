/*
 * The player interface here declares nothing, unlike the library's, which can cue, play, pause and
 * seek.
 */
package youtube.player

// Stand-in for the android-youtube-player library's player types (not served by any registry
// here): the embedded YouTube player that the listeners are told about, and the values of its
// state, playback quality and errors. No player runs on this host.

/** An embedded YouTube player. */
interface YouTubePlayer

enum class PlayerState { UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED }

enum class PlaybackQuality { UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT }

enum class PlayerError {
    UNKNOWN, INVALID_PARAMETER_IN_REQUEST, HTML_5_PLAYER, VIDEO_NOT_FOUND, VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
