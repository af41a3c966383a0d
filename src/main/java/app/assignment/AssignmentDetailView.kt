/*
 * Callbacks a view implements to receive an assignment student's detail, and removal and update
 * results.
 */
package app.assignment

import app.mvp.MvpView
import co.valmera.app.data.model.homework.AssignmentStudentDetail

interface AssignmentDetailView : MvpView {
    fun onStudentDetailFetched(detail: AssignmentStudentDetail?)
    fun onDetailRemoved()
    fun onDetailUpdated()
}
