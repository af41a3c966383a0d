package co.valmera.app.data.model.videostore.course

/** A page of the store's courses (GET v2/courses): data.courses and the total count of the query. */
class CourseListModel(val data: CourseList? = null) {
    class CourseList(
        val courses: ArrayList<CourseBaseModel> = ArrayList(),
        val totalCount: Int = 0
    )
}
