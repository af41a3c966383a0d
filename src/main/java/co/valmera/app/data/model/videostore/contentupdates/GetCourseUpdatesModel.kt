/*
 * Holds the updated content items in a list that starts empty, plus an optional metaData with the
 * last change time and resource counts.
 */
package co.valmera.app.data.model.videostore.contentupdates

import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * A course's recent updates under data: the changed content items and counts of what the course
 * holds.
 */
class GetCourseUpdatesModel {
    var data: CourseUpdateBaseModel? = null

    class CourseUpdateBaseModel {
        var contentUpdates: ArrayList<ContentBaseModel> = ArrayList()
        var metaData: MetaData? = null
    }

    class MetaData {
        /** ISO-8601 UTC time of the last change. */
        var lastModified: String? = null
        var resources: Resources? = null
    }

    class Resources {
        /**
         * The counts are non-null Ints that default to 0, unlike the nullable counts in
         * CourseDetailModel's Resources.
         */
        var videos: Int = 0
        var files: Int = 0
        var tests: Int = 0
    }
}
