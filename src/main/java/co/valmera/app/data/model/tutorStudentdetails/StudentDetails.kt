package co.valmera.app.data.model.tutorStudentdetails

import java.io.Serializable

/**
 * A student's details as the tutor sees them, with the student's fee in a batch: feeStatus 0 no
 * fee, 1 an instalment overdue, 2 the next one upcoming, 3 all paid; the latest payment
 * (paymentStatus 3 when there is one) with its mode and amount.
 */
data class StudentDetails(
    var id: Int = 0,
    var name: String? = null,
    var mobile: String? = null,
    var email: String? = null,
    var feeStatus: Int = 0,
    var feeCurrency: String? = null,
    var paymentStatus: Int = 0,
    var paymentMode: String? = null,
    var amount: Int = 0
) : Serializable
