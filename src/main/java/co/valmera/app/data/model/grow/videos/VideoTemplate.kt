package co.valmera.app.data.model.grow.videos

import java.io.Serializable

/**
 * A marketing video template: its id, name, thumbnail and sample video.
 */
data class VideoTemplate(
    var templateId: String? = null,
    var name: String? = null,
    var thumbnail: String? = null,
    var videoUrl: String? = null
) : Serializable
