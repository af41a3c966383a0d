package co.valmera.app.data.model.homework

/** One student's submission of an assignment. */
class AssignmentStudentDetail {
    var studentId: Int? = null
    var name: String? = null
    var status: String? = null
    var submittedAt: String? = null
}
