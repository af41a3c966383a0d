package co.valmera.app.utils

/**
 * Enums of values the backend sends as strings.
 */
object AppEnums {
    /** Where a course video is hosted: its videoType. */
    enum class VideoType(val type: String) { YOUTUBE("youtube"), EXO_HOSTED("exo_hosted"), HLS("hls"), AGORA("agora"), JW_PLAYER("jw_player") }
}
