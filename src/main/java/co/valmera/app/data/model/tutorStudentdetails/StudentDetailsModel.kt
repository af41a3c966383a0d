/*
 * Wraps one StudentDetails under data, which stays null until the answer sets it.
 */
package co.valmera.app.data.model.tutorStudentdetails

/** A student's details in a batch (GET students/{studentId}/batches/{batchCode}/details): {"data": {...}}. */
class StudentDetailsModel {
    var data: StudentDetails? = null
}
