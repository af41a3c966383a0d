/*
 * Every field is nullable, so a count record can leave duration and lastSeek null while a watch
 * record fills them.
 */
package co.valmera.app.data.model.jwplayer

/** A course video's watch activity, kept as JSON until it is sent. */
class SubscriberData {
    var courseId: Int? = null
    var contentId: Int? = null
    var contentType: Int? = null
    /** "count" for a view count, otherwise a watch with duration and last seek. */
    var activityType: String? = null
    var sourceType: Int? = null
    var duration: Long? = null
    var lastSeek: Long? = null
}
