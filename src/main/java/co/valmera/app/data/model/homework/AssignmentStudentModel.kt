/*
 * data is nullable and holds the page along with its total count.
 */
package co.valmera.app.data.model.homework

/** A page of an assignment's submissions (GET v3/homework/{homeworkId}/students): {"data": {...}}. */
class AssignmentStudentModel {
    var data: AssignmentStudentDetailsModel? = null
}
