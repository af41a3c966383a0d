/*
 * Holds the students as a nullable list, so callers must check for null before iterating.
 */
package co.valmera.app.data.model.studentlist

import co.valmera.app.data.model.base.StudentBaseModel

/** A list of students: {"students": [...]}. */
class StudentsArrayModel {
    var students: ArrayList<StudentBaseModel>? = null
}
