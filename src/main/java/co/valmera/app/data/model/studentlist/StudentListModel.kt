/*
 * Holds the page's students wrapper, null until set; StudentsArrayModel carries the list itself.
 */
package co.valmera.app.data.model.studentlist

/** A page of a batch's students (GET v2/batches/{batchCode}/students): {"studentsList": {"students": [...]}}. */
class StudentListModel {
    var studentsList: StudentsArrayModel? = null
}
