/*
 * Keeps the context of the last loaded sheet in fields and reuses it for every save and retry, so
 * showAttendanceSheet must run before saveAttendance. A load sets marked and saved from the
 * server. A successful save sets marked and replaces saved with copies of what was sent, so each
 * later save PATCHes the merged sheet. Each failure goes through onFailure, which keeps a failed
 * save's marks and tags the error, and onRetry uses that tag to replay the load or the save.
 */
package attendance

import android.os.Bundle
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.attendance.AttendanceItem
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A class's attendance sheet: loads the batch's students with their saved marks
 * (GET v2/batches/attendance/history/{batchId}) and saves the marks, with POST the first time and
 * PATCH once the sheet was marked.
 */
class AttendanceTabPresenterImpl<V : AttendanceView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AttendanceTabPresenter<V> {

    /**
     * -1 until showAttendanceSheet runs; every save goes to this batch.
     */
    private var batchId = -1
    private var date: String? = null
    /**
     * Null for a day sheet (noEvent 1). That drops it from the save payload and makes onRetry
     * reload with noEvent 1.
     */
    private var classId: Int? = null
    private var isOneTimeClass: Int? = null
    /**
     * Chooses the request: false posts only the new marks, and true patches the marks merged over
     * saved.
     */
    private var marked = false
    /**
     * The sheet as last loaded or saved, which new marks are merged over.
     */
    private var saved = ArrayList<AttendanceItem>()

    /** The marks of a save that failed, for its retry. */
    private var pendingMarks: ArrayList<AttendanceItem>? = null

    /**
     * Loads the sheet of batch [batchId] on [date] (yyyy-MM-dd): of class [classId], or of the day
     * when [noEvent] is 1; [isOneTimeClass] tells a one-time class from a weekly one.
     */
    override fun showAttendanceSheet(isOneTimeClass: Int, noEvent: Int, date: String?, batchId: Int, classId: Int) {
        // Stored before the request, so a failed load can still be retried with the same
        // arguments.
        this.batchId = batchId
        this.date = date
        this.classId = if (noEvent == 1) null else classId
        this.isOneTimeClass = if (noEvent == 1) null else isOneTimeClass
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getAttendanceHistory(dataManager.accessToken, batchId, date, this.classId, this.isOneTimeClass)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoader()
                // Only an isMarked of exactly 1 counts, and a missing data object means unmarked
                // with an empty sheet.
                marked = response.data?.isMarked == 1
                saved = response.data?.attendance ?: ArrayList()
                // The view edits its own copies, so the saved sheet stays as loaded.
                mvpView.showAttendance(ArrayList(saved.map { it.copy() }), marked)
            }, { error -> onFailure(error, LOAD_SHEET) }))
    }

    /** Each student's mark: [{"studentId", "status"}]. */
    override fun summarizeAttendance(attendance: ArrayList<AttendanceItem>): JsonArray {
        val array = JsonArray()
        attendance.forEach { item ->
            array.add(JsonObject().apply {
                addProperty("studentId", item.studentId)
                addProperty("status", item.status)
            })
        }
        return array
    }

    /**
     * The saved sheet with the new marks laid over it: every student of [speAttendance], with the
     * mark [studentAttendances] gives them where it has one.
     */
    override fun mergeAttendance(speAttendance: ArrayList<AttendanceItem>, studentAttendances: ArrayList<AttendanceItem>): JsonArray =
        summarizeAttendance(mergedSheet(speAttendance, studentAttendances))

    /** The items of the merge [mergeAttendance] sends: the saved sheet with the new marks laid over it. */
    private fun mergedSheet(speAttendance: ArrayList<AttendanceItem>, studentAttendances: ArrayList<AttendanceItem>): ArrayList<AttendanceItem> {
        // If two marks share a studentId, the last one wins for a student already on the sheet.
        val marks = studentAttendances.associateBy { it.studentId }
        // Keeps the saved order and swaps in the whole mark item. For example, saved [A present, B
        // absent] with marks [B present, C absent] gives [A present, B present] here, and the next
        // line appends C.
        val merged = ArrayList(speAttendance.map { marks[it.studentId] ?: it })
        merged.addAll(studentAttendances.filter { mark -> speAttendance.none { it.studentId == mark.studentId } })
        return merged
    }

    override fun saveAttendance(marks: ArrayList<AttendanceItem>) {
        val payload = JsonObject().apply {
            addProperty("attDate", date)
            classId?.let { addProperty("classId", it) }
            isOneTimeClass?.let { addProperty("isOneTimeClass", it) }
            add("attendance", if (marked) mergeAttendance(saved, marks) else summarizeAttendance(marks))
        }
        // Built from the same inputs as the payload, so saved ends up matching what the server was
        // sent.
        val sent = if (marked) mergedSheet(saved, marks) else marks
        val request = if (marked) dataManager.updateAttendance(dataManager.accessToken, batchId, payload)
        else dataManager.markAttendance(dataManager.accessToken, batchId, payload)
        mvpView.showLoading()
        compositeDisposable.add(request
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                if (!isViewAttached) return@subscribe
                mvpView.hideLoader()
                // Set only after success, so a failed first save is retried as a POST.
                marked = true
                // Copies, so later edits to the caller's items don't change the merge base.
                saved = ArrayList(sent.map { it.copy() })
                mvpView.onAttendanceSaved(response.message)
            }, { error -> onFailure(error, SAVE_SHEET, marks) }))
    }

    private fun onFailure(error: Throwable, tag: String, marks: ArrayList<AttendanceItem>? = null) {
        if (!isViewAttached) return
        mvpView.hideLoader()
        // A load failure passes no marks and so clears any pending save.
        pendingMarks = marks
        // An error that isn't a RetrofitException reaches handleApiError as null, and the tag is
        // one of the two that onRetry checks.
        handleApiError(error as? RetrofitException, Bundle(), tag)
    }

    override fun onRetry(bundle: Bundle, tag: String) {
        when (tag) {
            // A null classId means a day sheet, rebuilt as noEvent 1, and showAttendanceSheet then
            // nulls the filler 0 and -1 again.
            LOAD_SHEET -> showAttendanceSheet(isOneTimeClass ?: 0, if (classId == null) 1 else 0, date, batchId, classId ?: -1)
            // Does nothing when no save marks are pending.
            SAVE_SHEET -> pendingMarks?.let { saveAttendance(it) }
        }
    }

    /**
     * Tags that onRetry matches; any other tag is ignored there.
     */
    companion object {
        private const val LOAD_SHEET = "Attendance_Sheet_API"
        private const val SAVE_SHEET = "Save_Attendance_API"
    }
}
