/*
 * Nests each batch's Tutor and Resources as their own nullable classes, so a batch can lack either
 * one.
 */
package co.valmera.app.data.model.videostore.course

/**
 * A store course as its overview shows it: name, price, and the batches it gives access to.
 */
class CourseDetailModel {
    var id: Int = 0
    var name: String? = null
    var description: String? = null
    /**
     * price is a nullable Long here, whereas CourseBaseModel's price is an Int that defaults to 0.
     */
    var price: Long? = null
    var batches: ArrayList<CourseDetailBatchModel>? = null

    /** One batch of the course with its tutor and how many videos, files and tests it holds. */
    class CourseDetailBatchModel {
        var id: Int = 0
        var name: String? = null
        var course: String? = null
        var subject: String? = null
        var tutor: Tutor? = null
        var resources: Resources? = null
    }

    class Tutor {
        var id: Int = 0
        var name: String? = null
        var imageUrl: String? = null
    }

    class Resources {
        /**
         * These counts are nullable, so a missing count stays distinct from a count of 0.
         */
        var videos: Int? = null
        var files: Int? = null
        var tests: Int? = null
    }
}
