/*
 * One course row, where id defaults to 0 and the name and both URLs are nullable.
 */
package co.valmera.app.data.model.studentprofile.course

/** One course of a user's profile courses tab. */
class CourseModel {
    var id: Int = 0
    var name: String? = null
    var imageUrl: String? = null
    var receiptUrl: String? = null
}
