/*
 * Holds one assignment row where every field is nullable; statusToShow and statusColor come
 * ready-made from the server and are shown as sent.
 */
package co.valmera.app.data.model.studentprofile.Assignment

/** One assignment of a user's profile assignments tab, with its status as the server shows it. */
class AssignmentModel {
    var id: Int? = null
    var topic: String? = null
    var tutorName: String? = null
    var submissionDate: String? = null
    var statusToShow: String? = null
    /** The status badge's colour, "#rrggbb". */
    var statusColor: String? = null
    var batchId: Int? = null
    /**
     * Where tapping the assignment leads, named by its full package rather than imported; it stays
     * null unless set.
     */
    var deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel? = null
}
