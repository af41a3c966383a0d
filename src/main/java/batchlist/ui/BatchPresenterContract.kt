package batchlist.ui

import app.mvp.MvpPresenter
import co.valmera.app.data.model.base.BatchBaseModel

/**
 * Presenter operations for a student's batch list; nullable ids are checked inside each call.
 */
interface BatchPresenterContract<V : BatchView> : MvpPresenter<V> {
    fun loadBatchProgress(batchCode: Int, offset: Int)
    fun sendEnrollment(name: String, mobile: String, batches: ArrayList<BatchBaseModel>, email: String)
    fun loadManageableBatches()
    fun addStudentToBatch(code: String?, studentId: Int?)
    fun removeStudentFromBatch(studentId: Int?, batchCode: String?)
    fun setStudentActive(studentId: Int?, batchCode: String?, activeStatus: Int)

    /** The signed-in user's kind: student, parent or tutor. */
    fun isStudent(): Boolean
    fun isParent(): Boolean
    fun isTutor(): Boolean

    /** Whether the signed-in user may add the profile's student to batches (tutors may). */
    fun canAddToBatch(): Boolean
}
