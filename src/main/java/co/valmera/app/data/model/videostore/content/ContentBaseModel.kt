package co.valmera.app.data.model.videostore.content

/**
 * One item of a course's content: a video, file, test or folder, by id, name and type.
 */
open class ContentBaseModel {
    var id: Int = 0
    var name: String? = null
    var contentType: Int? = null
    var url: String? = null
    var isLocked: Boolean = false
}
