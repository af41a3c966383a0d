/*
 * @SerializedName maps data to courseData and course to courseDetailModel; the detail starts as a
 * blank CourseDetailModel, not null.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET v2/course/{courseId}: the course under data.
 */
class GetCourseDetailModel {
    @SerializedName("data")
    var courseData: CourseData? = null

    class CourseData {
        @SerializedName("course")
        var courseDetailModel: CourseDetailModel = CourseDetailModel()
    }
}
