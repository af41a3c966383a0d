/*
 * A header and a homework share this one class. isOnlyHeader starts false, id starts at 0, and the
 * rest start null.
 */
package co.valmera.app.data.model.homework

/** One row of a batch's homework list: a homework, or a group header when isOnlyHeader is set. */
class HomeworkDateItem {
    var id: Int = 0
    var topic: String? = null
    var tutorName: String? = null
    var createdAt: String? = null
    var submissionDate: String? = null
    var category: String? = null
    var isOnlyHeader: Boolean = false
}
