/*
 * All fields are nullable vars, so a submission row and a homework's detail each fill only their
 * own part and leave the rest null.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.notices.history.Attachment

/**
 * One student's submission of an assignment; as a homework's detail, also the homework itself:
 * its topic, description, due date and the tutor's attachments, and the student's own files.
 */
class AssignmentStudentDetail {
    var studentId: Int? = null
    var name: String? = null
    var status: String? = null
    var submittedAt: String? = null
    var id: Int? = null
    var topic: String? = null
    var description: String? = null
    var submissionDate: String? = null
    /**
     * Both attachment lists reuse the notices Attachment model.
     */
    var attachments: ArrayList<Attachment>? = null
    var studentAttachments: ArrayList<Attachment>? = null
}
