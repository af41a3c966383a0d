package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/** One page of a batch's or course's live classes and recordings. */
class LiveClassListingResponse(
    val list: List<ContentBaseModel>? = null,
    val totalCount: Int? = null,
    val totalStudents: Int? = null,
    val canGoLive: Int? = null
)
