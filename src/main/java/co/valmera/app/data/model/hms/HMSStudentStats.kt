package co.valmera.app.data.model.hms

/**
 * The numbers of the live stream a student receives, as the stats panel shows them: the video's
 * size and frame rate, and the bitrate, jitter and packets lost of its audio and video.
 */
data class HMSStudentStats(
    val video_width: String? = null,
    val video_height: String? = null,
    val frame_rate: String? = null,
    val dropped_frames: String? = null,
    val bitrate: String? = null,
    val bitrateA: String? = null,
    val bitrateV: String? = null,
    val jitterA: String? = null,
    val jitterV: String? = null,
    val packetsLost: String? = null,
    val packetsLostA: String? = null,
    val packetsLostV: String? = null
)
