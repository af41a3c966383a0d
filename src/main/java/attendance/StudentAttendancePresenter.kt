/*
 * Loads a student's attendance for one calendar month in pages of 30 and submits feedback on a
 * single attendance record, passing results to an attached StudentAttendanceView. The caller sets
 * the calendar, and optionally a student, before fetching. fetchAttendanceForMonth reads the month
 * and year from that calendar and the student id from resolveStudentId. The paging state (offset,
 * hasMore, isLoading) lives here and changes only through the load callbacks, setLoading,
 * setHasMore and reset. RetrofitException failures go to handleApiError with a Bundle and a tag,
 * and onRetry uses that tag to repeat either the month load or the feedback submission.
 */
package attendance

import android.os.Bundle
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import helpers.DateFormatter
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

class StudentAttendancePresenter<V : StudentAttendanceView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable,
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentAttendanceContract<V> {

    /**
     * Null until setCalendar is called; while it is null, month and year go to the request as
     * null.
     */
    private var calendar: Calendar? = null
    /**
     * Number of records already paged through. It grows by ATTENDANCE_LIMIT after each full page
     * and returns to 0 in reset.
     */
    private var offset: Int = 0
    /**
     * Becomes false once a page comes back shorter than ATTENDANCE_LIMIT; reset sets it true
     * again.
     */
    private var hasMore: Boolean = true
    /**
     * Set true when a month request starts and false in each month callback once the view is
     * attached; submitFeedback never changes it.
     */
    private var isLoading: Boolean = false
    private var student: StudentBaseModel? = null

    companion object {
        private const val API_ATTENDANCE_FOR_MONTH = "API_ATTENDANCE_FOR_MONTH"
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_STUDENT_ATTENDANCE = "PARAM_STUDENT_ATTENDANCE"
        private const val API_STUDENT_FEEDBACK = "API_STUDENT_FEEDBACK"
        /**
         * Sent as the request limit, and also used as the threshold that decides whether another
         * page exists.
         */
        private const val ATTENDANCE_LIMIT = 30
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    /**
     * Restarts paging from the first page; the calendar and student stay as they are.
     */
    fun reset(){
        offset = 0
        setHasMore(true)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    override fun getCalendar(): Calendar? {
        return calendar
    }

    override fun setCalendar(calendar: Calendar) {
        this.calendar = calendar
    }

    override fun setStudent(student: StudentBaseModel) {
        this.student = student
    }

    /**
     * Shows the loader and sends the built params with the token. Both the success callback and
     * the failure callback ask the view to refresh attendance.
     */
    override fun submitFeedback(batchId: Int, attendance: StudentAttendance?) {
        mvpView?.showLoading()
        compositeDisposable.add(
                dataManager.submitStudentFeedback(dataManager.getToken(), buildFeedbackParams(batchId, attendance))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ response ->
                            onFeedbackSubmitted(response)
                        }, { throwable ->
                            onFeedbackFailed(batchId, attendance, throwable)
                        })
        )
    }

    /**
     * Both branches show the loader, set isLoading, reset paging when loadMore is true, and
     * request the same month, limit and offset. They differ only in the DataManager call, which
     * isNetworkConnected() selects. Because reset runs before offset is read, a call with loadMore
     * true always requests offset 0.
     */
    override fun fetchAttendanceForMonth(batchId: Int, loadMore: Boolean) {
        if (isNetworkConnected()) {
            mvpView?.showLoading()
            setLoading(true)
            if (loadMore) {
                reset()
            }
            // Calendar.MONTH is zero-based, so adding 1 sends a value from 1 to 12; for example, a
            // March calendar gives MONTH 2 and sends 3.
            val month: Int? = calendar?.get(Calendar.MONTH)?.plus(1)
            val year: Int? = calendar?.get(Calendar.YEAR)
            compositeDisposable.add(
                dataManager.getAttendanceForMonth(dataManager.getToken(), batchId, resolveStudentId(),
                    month, year, ATTENDANCE_LIMIT, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        onAttendanceLoaded(loadMore, response)
                    }, { throwable ->
                        onAttendanceFailed(batchId, throwable)
                    })
            )
        }
        else{
            // Same steps as the connected branch, but this one calls getStudentAttendanceForMonth
            // and routes to its own callbacks.
            mvpView?.showLoading()
            setLoading(true)
            if (loadMore) {
                reset()
            }
            val month: Int? = calendar?.get(Calendar.MONTH)?.plus(1)
            val year: Int? = calendar?.get(Calendar.YEAR)
            compositeDisposable.add(
                dataManager.getStudentAttendanceForMonth(dataManager.getToken(), batchId, resolveStudentId(),
                    month, year, ATTENDANCE_LIMIT, offset)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ response ->
                        onMonthAttendanceLoaded(loadMore, response)
                    }, { throwable ->
                        onMonthAttendanceFailed(batchId, throwable)
                    })
            )

        }
    }

    /**
     * Converts a timestamp in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern to
     * DateFormatter.DATE_FORMAT_DISPLAY, and returns an empty string when the conversion yields
     * null.
     */
    override fun formatDate(date: String): String {
        return DateFormatter.convertDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT_DISPLAY) ?: ""
    }

    /**
     * Returns early if the view has detached. A page of 30 records moves offset from 0 to 30 and
     * keeps hasMore true; a page of 12 sets hasMore false and leaves offset unchanged.
     */
    private fun onAttendanceLoaded(loadMore: Boolean, studentAttendanceModel: StudentAttendanceModel) {
        if (!isViewAttached) return
        mvpView?.hideLoading()
        setLoading(false)
        // A null list leaves hasMore and offset unchanged, but the view still receives the data.
        if (studentAttendanceModel.attendanceData?.studentAttendances != null) {
            if ((studentAttendanceModel.attendanceData?.studentAttendances?.size ?: 0) < ATTENDANCE_LIMIT) {
                setHasMore(false)
            } else {
                setHasMore(true)
                offset += ATTENDANCE_LIMIT
            }
        }
        // loadMore is passed through as the view's refresh flag.
        mvpView?.showAttendance(studentAttendanceModel.attendanceData, loadMore)
    }

    /**
     * Only RetrofitException failures reach handleError; other throwables just hide the loader
     * and clear isLoading.
     */
    private fun onAttendanceFailed(batchId: Int,throwable: Throwable) {
        if (!isViewAttached) return
        mvpView?.hideLoading()
        setLoading(false)
        // The batch id goes into the retry Bundle so that onRetry can call fetchAttendanceForMonth
        // again.
        val bundle = Bundle()
        bundle.putInt(PARAM_BATCH_ID, batchId)
        if (throwable is RetrofitException) {
            handleApiError(throwable, bundle, API_ATTENDANCE_FOR_MONTH)
        }
    }

    /**
     * The response body is not read; success only hides the loader and asks the view to reload
     * attendance.
     */
    private fun onFeedbackSubmitted(baseResponseModel: BaseResponseModel) {
        if (!isViewAttached) return
        mvpView?.hideLoading()
        mvpView?.refreshAttendance()
    }

    private fun onFeedbackFailed(batchId: Int, studentAttendance: StudentAttendance?, throwable: Throwable) {
        if (!isViewAttached) return
        mvpView?.hideLoading()
        mvpView?.refreshAttendance()
        val bundle = Bundle()
        bundle.putInt(PARAM_BATCH_ID, batchId)
        // The attendance record is stored as a Parcelable so that a retry can resend the same
        // feedback.
        bundle.putParcelable(PARAM_STUDENT_ATTENDANCE, studentAttendance)
        if (throwable is RetrofitException) {
            handleApiError(throwable, bundle, API_STUDENT_FEEDBACK)
        }
    }

    /**
     * When studentAttendance is null, the feedback, rating and attendanceId properties are added
     * as JSON nulls; batchId is always present.
     */
    fun buildFeedbackParams(batchId: Int, studentAttendance: StudentAttendance?): JsonObject {
        val payload =JsonObject()
        payload.addProperty("feedback", studentAttendance?.feedback)
        payload.addProperty("rating", studentAttendance?.rating)
        payload.addProperty("attendanceId", studentAttendance?.attendanceId)
        payload.addProperty("batchId", batchId)
        return payload
    }

    /**
     * A month-load retry passes loadMore true, so paging restarts at offset 0, and it is skipped
     * when data is null. A feedback retry always runs, and uses batch id -1 and a null attendance
     * when data is null. Any other tag is ignored.
     */
    override fun onRetry(data: Bundle?, tag: String?) {
        if (tag == API_ATTENDANCE_FOR_MONTH) {
            data?.let { fetchAttendanceForMonth(it.getInt(PARAM_BATCH_ID), true) }
        } else if (tag == API_STUDENT_FEEDBACK) {
            submitFeedback(data?.getInt(PARAM_BATCH_ID) ?: -1, data?.getParcelable(PARAM_STUDENT_ATTENDANCE))
        }
    }

    // Uses the selected student's id when one is set, otherwise the logged-in profile's id
    fun resolveStudentId(): Int {
        return student?.studentId ?: dataManager.getCurrentUserId()
    }

    /**
     * Same paging update as onAttendanceLoaded, applied to the results of the disconnected-branch
     * request.
     */
    private fun onMonthAttendanceLoaded(loadMore: Boolean, studentAttendanceModel: StudentAttendanceModel) {
        if (!isViewAttached) return
        mvpView?.hideLoading()
        setLoading(false)
        if (studentAttendanceModel.attendanceData?.studentAttendances != null) {
            if ((studentAttendanceModel.attendanceData?.studentAttendances?.size ?: 0) < ATTENDANCE_LIMIT) {
                setHasMore(false)
            } else {
                setHasMore(true)
                offset += ATTENDANCE_LIMIT
            }
        }
        mvpView?.showAttendance(studentAttendanceModel.attendanceData, loadMore)
    }

    /**
     * Handled like onAttendanceFailed with the same API_ATTENDANCE_FOR_MONTH tag, so a retry goes
     * back through fetchAttendanceForMonth's connectivity check.
     */
    private fun onMonthAttendanceFailed(batchId: Int,throwable: Throwable) {
        if (!isViewAttached) return
        mvpView?.hideLoading()
        setLoading(false)
        val bundle = Bundle()
        bundle.putInt(PARAM_BATCH_ID, batchId)
        if (throwable is RetrofitException) {
            handleApiError(throwable, bundle, API_ATTENDANCE_FOR_MONTH)
        }
    }

}
