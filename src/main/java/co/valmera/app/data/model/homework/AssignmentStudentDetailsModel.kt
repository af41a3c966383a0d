/*
 * Both fields are nullable, and totalCount may exceed students.size, which covers only this page.
 */
package co.valmera.app.data.model.homework

/** The students of one page of an assignment's submissions and how many there are in all. */
class AssignmentStudentDetailsModel {
    var totalCount: Int? = null
    var students: ArrayList<AssignmentStudentDetail>? = null
}
