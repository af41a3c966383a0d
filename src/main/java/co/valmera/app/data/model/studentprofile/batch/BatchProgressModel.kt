/*
 * Holds one batch row of the profile tab, with its flags kept as 0/1 ints; isActive defaults to 1
 * and hasPermission to 0 when they are not set.
 */
package co.valmera.app.data.model.studentprofile.batch

/** One batch of a user's profile batches tab, with the user's attendance in it. */
class BatchProgressModel {
    var batchId: Int = 0
    var name: String? = null
    var batchCode: String? = null
    var courseName: String? = null
    var categoryName: String? = null
    var createdDate: String? = null
    /** 1 when the viewer may manage this batch's students. */
    var hasPermission: Int = 0
    /** 1 when the user is active in the batch, 0 when not. */
    var isActive: Int = 1
    /** The user's attendance in the batch (the server's spelling); null when none is kept. */
    var attendace: Attendance? = null

    /**
     * The counts behind the attendance line; a share such as 6 of 8 giving 75% needs totalClasses
     * above 0.
     */
    class Attendance {
        var classesAttended: Int = 0
        var totalClasses: Int = 0
    }
}
