/*
 * Constructor vals with defaults. courseList returns data?.courses, or a new empty list on each
 * call when data is null, so items added to that fallback are lost.
 */
package co.valmera.app.data.model.videostore.course

/** A page of the store's courses (GET v2/courses): data.courses and the total count of the query. */
class CourseListModel(val data: CourseList? = null) {
    /** The courses of the page; empty when the answer had no data. */
    val courseList: ArrayList<CourseBaseModel>
        get() = data?.courses ?: ArrayList()

    class CourseList(
        val courses: ArrayList<CourseBaseModel> = ArrayList(),
        val totalCount: Int = 0
    )
}
