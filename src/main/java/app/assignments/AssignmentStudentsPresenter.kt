/*
 * Declares the contract for loading paged, searchable student lists for an assignment or a batch,
 * bulk-approving submissions, and querying paging state.
 */
package app.assignments

import app.mvp.MvpPresenter

interface AssignmentStudentsPresenter<V : AssignmentStudentsView> : MvpPresenter<V> {

    fun loadStudents(hwId: Int, clear: Boolean, search: String?)

    fun bulkApprove(hwId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>, isAllSelected: Boolean, sendSMS: Int)

    fun hasMore(): Boolean

    fun isLoading(): Boolean

    fun loadBatchStudents(batchCode: String, clear: Boolean, search: String?)
}
