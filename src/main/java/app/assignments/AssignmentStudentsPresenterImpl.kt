/*
 * Loads pages of assignment students and batch students and sends bulk approvals, running each
 * request on the io scheduler and handling its result on the ui scheduler. Both load paths share
 * offset, pageSize, hasMore and loading. A call with clear resets offset to 0 before the request
 * is built, and each successful page advances offset by pageSize only when that page was full.
 * hasMore() and isLoading() expose this state so callers can decide whether to ask for another
 * page. Every subscription goes into compositeDisposable, and each result handler checks
 * isViewAttached before touching mvpView.
 */
package app.assignments

import android.os.Bundle
import android.text.TextUtils

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class AssignmentStudentsPresenterImpl<V : AssignmentStudentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    AssignmentStudentsPresenter<V> {

    /**
     * Index of the next record to request; it moves in steps of pageSize and is shared by both
     * load methods.
     */
    private var offset: Int = 0
    private var pageSize: Int = 20
    /**
     * Set false once a page comes back shorter than pageSize, which is treated as the end of the
     * list.
     */
    private var hasMore: Boolean = true
    /**
     * True from the start of a load until its result or error is handled.
     */
    private var loading: Boolean = false

    /**
     * Requests the next page of students for hwId with the status argument fixed to "submitted";
     * an empty or null search is sent as null.
     */
    override fun loadStudents(hwId: Int, clear: Boolean, search: String?) {
        // The reset has to come first because offset is read when the request is built, so a clear
        // load starts from record 0.
        if (clear) {
            resetPaging()
        }
        setLoading(true)
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager
                .getAssignmentStudents(
                    dataManager.getAccessToken(), hwId, pageSize, offset, if(TextUtils.isEmpty(search)) null else search,
                    "submitted"
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onStudentsLoaded(clear, it) },
                    { onStudentsLoadError(hwId, search, clear, it) })
        )
    }

    /**
     * Clears the loading flag even when the view is gone and shows a generic error. It then hands
     * hwId, search and clear to handleApiError in a Bundle under the API_HW_STUDENTS tag; a
     * failure that is not a RetrofitException is passed as null.
     */
    private fun onStudentsLoadError(
        hwId: Int,
        search: String?,
        clear: Boolean,
        it: Throwable
    ) {
        setLoading(false)
        // Returns before touching a detached view.
        if (!isViewAttached) return
        mvpView.hideLoading()
        mvpView.showError(R.string.error_loading)
        handleApiError(
            it as? RetrofitException,
            Bundle().apply {
                putInt("PARAM_HW_ID", hwId)
                putString("PARAM_HW__STUDENT_SEARCH", search)
                putBoolean("PARAM_STUDENT_CLEAR", clear)
            },
            "API_HW_STUDENTS"
        )
    }

    /**
     * Paging example with pageSize 20: at offset 0 a page of 20 students sets hasMore and moves
     * offset to 20, and a later page of 7 clears hasMore and leaves offset at 20. A response
     * without data or students only clears loading and hides the spinner, leaving paging
     * unchanged.
     */
    private fun onStudentsLoaded(clear: Boolean, homeworkDetailModel: AssignmentStudentModel) {
        if (!isViewAttached) return
        setLoading(false)
        val students = homeworkDetailModel.data?.students
        if (students != null) {
            if (students.size < pageSize) {
                setHasMore(false)
            } else {
                setHasMore(true)
                offset += pageSize
            }
            mvpView.hideLoading()
            mvpView.showStudents(clear, homeworkDetailModel.data!!)
            return
        }
        mvpView.hideLoading()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Returns paging to the first page and assumes more records may follow.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Does not change the loading flag or paging state; a success is reported to the view through
     * onApproveSuccess.
     */
    override fun bulkApprove(
        hwId: Int, selectedItems: ArrayList<Int>, unselectedItems: ArrayList<Int>,
        isAllSelected: Boolean, sendSMS: Int
    ) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager
                .bulkApproveAssignment(
                    dataManager.getAccessToken(),
                    hwId, buildBulkApproveRequest(selectedItems, unselectedItems, isAllSelected, sendSMS)
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBulkApproveSuccess(it) },
                    { onBulkApproveError(hwId, selectedItems, unselectedItems, isAllSelected, it) })
        )
    }

    /**
     * Hands hwId, both id lists and isAllSelected to handleApiError under API_BULK_APPROVE;
     * sendSMS is not put in the Bundle.
     */
    private fun onBulkApproveError(
        hwId: Int,
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        isAllSelected: Boolean,
        it: Throwable
    ) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        handleApiError(
            it as? RetrofitException,
            Bundle().apply {
                putInt("PARAM_HW_ID", hwId)
                putIntegerArrayList("PARAM_SELECTED_STU", selectedItems)
                putIntegerArrayList("PARAM_UNSELECTED_STU", unselectedItems)
                putBoolean("PARAM_ALL_SELECT", isAllSelected)
            },
            "API_BULK_APPROVE"
        )
    }

    private fun onBulkApproveSuccess(model: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        mvpView.onApproveSuccess()
    }

    /**
     * Example: selected [3, 5], no unselected ids, isAllSelected false and sendSMS 1 give
     * {selectedStudents:[3,5], unselectedStudents:[], isAllSelected:false, sendSMS:1}.
     */
    private fun buildBulkApproveRequest(
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        isAllSelected: Boolean,
        sendSMS: Int
    ): JsonObject {
        return JsonObject().apply {
            val selectedStudents = JsonArray()
            selectedItems.forEach {
                selectedStudents.add(it)
            }
            val unselectedStudents = JsonArray()
            unselectedItems.forEach {
                unselectedStudents.add(it)
            }
            add("selectedStudents", selectedStudents)
            add("unselectedStudents", unselectedStudents)
            addProperty("isAllSelected", isAllSelected)
            addProperty("sendSMS", sendSMS)
        }
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Uses the same paging scheme as loadStudents but queries by batch code, passing the YES and
     * CURRENT constants as fixed arguments. Unlike loadStudents, it does nothing when no view is
     * attached.
     */
    override fun loadBatchStudents(batchCode: String, clear: Boolean, search: String?) {
        if (!isViewAttached) return
        mvpView?.showLoading()
        setLoading(true)
        if (clear)
            resetPaging()
        compositeDisposable.add(
            dataManager
                .getBatchStudents(
                    dataManager.getAccessToken(),
                    batchCode,
                    AppConstants.YesNo.YES.value,
                    AppConstants.StudentStatus.CURRENT.value,
                    pageSize,
                    offset,
                    if (TextUtils.isEmpty(search)) {
                        null
                    } else {
                        search
                    }
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onBatchStudentsLoaded(clear, it) },
                    { onBatchStudentsError(it) })
        )

    }

    /**
     * Updates paging the same way onStudentsLoaded does, then delivers the list. A missing list
     * leaves hasMore and offset unchanged and shows nothing.
     */
    private fun onBatchStudentsLoaded(clear: Boolean, studentListModel: StudentListModel) {
        if (!isViewAttached) return
        mvpView.hideLoading()
        setLoading(false)
        studentListModel.studentsList?.students?.let {
            if (it.size < pageSize) {
                setHasMore(false)
            } else {
                setHasMore(true)
                offset += pageSize
            }
        }
        studentListModel.studentsList?.students?.let {
            mvpView.showBatchStudents(clear, it)
        }
    }

    /**
     * The failure is not passed to handleApiError; the loading flag is cleared.
     */
    private fun onBatchStudentsError(throwable: Throwable) {
        setLoading(false)
        if (!isViewAttached) return
        mvpView.hideLoading()
    }

}
