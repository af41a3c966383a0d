package co.valmera.app.data.model.tutorStudentdetails

import java.io.Serializable

/**
 * A student's details as the tutor sees them.
 */
data class StudentDetails(
    var id: Int = 0,
    var name: String? = null,
    var mobile: String? = null,
    var email: String? = null
) : Serializable
