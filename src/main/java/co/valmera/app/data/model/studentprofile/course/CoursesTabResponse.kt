/*
 * Three nested nullable levels mirror the JSON, so reaching courses takes
 * data?.responseData?.courses at each step.
 */
package co.valmera.app.data.model.studentprofile.course

/** The courses tab answer: {"data": {"responseData": {"courses": [...]}}}. */
class CoursesTabResponse {
    var data: Data? = null

    class Data {
        var responseData: ResponseData? = null
    }

    class ResponseData {
        var courses: ArrayList<CourseModel>? = null
    }
}
