/*
 * Adds the page of courses to the base response; courseListModel stays null when the answer lacks
 * it.
 */
package co.valmera.app.data.model.liveClasses.courseList

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The answer to GET v2/courses/list: one page of the courses live classes can be held in.
 */
class CourseListResponseModel : BaseResponseModel() {
    var courseListModel: CourseListModel? = null
}
