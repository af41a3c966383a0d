/*
 * Holds one page of LiveCourse rows with the total matching count; the list and total stay null
 * when absent, and each course carries just a nullable id and name.
 */
package co.valmera.app.data.model.liveClasses.courseList

/**
 * One page of live courses and how many match in all.
 */
class CourseListModel {
    var liveCourseListModel: ArrayList<LiveCourse>? = null
    var totalCount: Int? = null
}

/** A course in the live course list. */
class LiveCourse {
    var id: Int? = null
    var name: String? = null
}
