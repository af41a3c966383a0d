/*
 * A plain mutable holder for one taken test, where every field but maxMarks starts null, so
 * readers must handle missing values.
 */
package co.valmera.app.data.model.student.dashboard

/**
 * One test a student took, as the profile's performance tab lists it: name, who set it, its
 * type, the batch or course it belongs to, its timings and the marks.
 */
class StudentBatchTest {
    var id: Int? = null
    var testName: String? = null
    var tutorName: String? = null
    var testType: Int? = null
    var onlineTestType: Int? = null
    var batchName: String? = null
    var courseName: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var scoredMarks: Float? = null
    /**
     * maxMarks defaults to 0f while scoredMarks may stay null, so a share such as 45 of 60 giving
     * 75% needs maxMarks above 0.
     */
    var maxMarks: Float = 0f
    var solutionUrl: String? = null
}
