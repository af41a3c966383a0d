package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/** The details of one live class: title, trial emblem, date (epoch millis) and info tiles. */
class LiveClassInfoDataModel(
    val classTitle: String? = null,
    val emblem: ContentBaseModel.Label? = null,
    val studentsEnrolledMessage: String? = null,
    val date: String? = null,
    val liveInfo: List<LiveInfo>? = null
) {
    /** One tile of the details sheet, e.g. "Duration" / "45 min". */
    class LiveInfo(val title: String? = null, val value: String? = null)
}
