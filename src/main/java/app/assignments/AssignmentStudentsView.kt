/*
 * Callbacks through which the presenter delivers assignment students, batch students and
 * bulk-approval success.
 */
package app.assignments

import app.mvp.MvpView

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel

interface AssignmentStudentsView : MvpView {
    fun showStudents(clear: Boolean, homeworkDetailModel: AssignmentStudentDetailsModel)

    fun onApproveSuccess()

    fun showBatchStudents(clear: Boolean, list: ArrayList<StudentBaseModel>)
}
