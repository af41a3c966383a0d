/*
 * View contract for the batch students screen. It receives the student list and the batch details
 * in separate calls.
 */
package app.batch.students

import app.mvp.MvpView

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel

import java.util.ArrayList

interface BatchStudentsView : MvpView {
    fun showStudents(studentList: ArrayList<StudentBaseModel>)
    fun showBatchDetails(batch: TotalBatchesModel)
}
