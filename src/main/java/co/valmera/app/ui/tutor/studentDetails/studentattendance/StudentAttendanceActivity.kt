/*
 * Lists a student's attendance for one month, page by page, with a rating and feedback dialog for
 * each row. onCreate builds and attaches the presenter, hands it the student and the current
 * calendar, and wires the month buttons and the list; showMonth then labels the month and requests
 * its first page. The presenter owns the calendar: moveMonth shifts it and showMonth reloads,
 * while scrolling to the end asks for the next page of the same month. Results come back through
 * showAttendance, which merges them into rows for the adapter. refreshAttendance reloads the month
 * from its first page.
 */
package co.valmera.app.ui.tutor.studentDetails.studentattendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attendance.StudentAttendancePresenter
import attendance.StudentAttendanceView
import co.valmera.app.R
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.attendance.StudentAttendanceModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A student's attendance in a batch, a month at a time, opened with the batch ("PARAM_BATCH_CODE",
 * "PARAM_BATCH_ID", "PARAM_BATCH_CREATED_DATE") and the student ("PARAM_STUDENT"): each class with
 * its mark and feedback, the month's present and absent counts; tapping a class rates it and
 * leaves feedback. Through the first commit's StudentAttendancePresenter.
 */
class StudentAttendanceActivity : BaseActivity(), StudentAttendanceView {

    private lateinit var presenter: StudentAttendancePresenter<StudentAttendanceView>
    /**
     * -1 when the extra is missing. Every fetch and every feedback carries it.
     */
    private var batchId = -1
    /**
     * Rows of the shown month, page after page; a refresh empties it.
     */
    private val rows = ArrayList<StudentAttendance>()
    private val adapter = AttendanceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_attendance)
        presenter = StudentAttendancePresenter(dataManager, schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        (intent.getSerializableExtra("PARAM_STUDENT") as? StudentBaseModel)?.let { presenter.setStudent(it) }
        // Must come before showMonth, which dereferences the presenter's calendar with !!.
        presenter.setCalendar(Calendar.getInstance())
        findViewById<TextView>(R.id.tv_batch_code).text = intent.getStringExtra("PARAM_BATCH_CODE")
        findViewById<View>(R.id.btn_previous_month).setOnClickListener { moveMonth(-1) }
        findViewById<View>(R.id.btn_next_month).setOnClickListener { moveMonth(1) }
        findViewById<RecyclerView>(R.id.rv_attendance).apply {
            layoutManager = LinearLayoutManager(this@StudentAttendanceActivity)
            adapter = this@StudentAttendanceActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // With 20 rows and row 19 last visible, 19 + 1 == 20 asks for the next page,
                    // unless a load is running or no more remain.
                    if (last + 1 == rows.size && !presenter.isLoading() && presenter.hasMore()) {
                        presenter.fetchAttendanceForMonth(batchId, false)
                    }
                }
            })
        }
        showMonth()
    }

    private fun moveMonth(by: Int) {
        // A presenter without a calendar gets a new one set to now before the shift.
        val calendar = presenter.getCalendar() ?: Calendar.getInstance()
        // Calendar carries over years: one month back from January lands on December of the year
        // before.
        calendar.add(Calendar.MONTH, by)
        presenter.setCalendar(calendar)
        showMonth()
    }

    /** Shows the month picked and loads its first page. */
    private fun showMonth() {
        findViewById<TextView>(R.id.tv_month).text =
            SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(presenter.getCalendar()!!.time)
        presenter.fetchAttendanceForMonth(batchId, true)
    }

    override fun showAttendance(attendanceData: StudentAttendanceModel.AttendanceData?, refresh: Boolean) {
        if (refresh) rows.clear()
        attendanceData?.studentAttendances?.let { rows.addAll(it) }
        adapter.notifyDataSetChanged()
        // The counts come from the newest response alone, and missing data shows 0 present, 0
        // absent.
        findViewById<TextView>(R.id.tv_attendance_summary).text =
            getString(R.string.attendance_month_summary, attendanceData?.present ?: 0, attendanceData?.absent ?: 0)
        findViewById<View>(R.id.tv_no_attendance).visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun refreshAttendance() {
        presenter.fetchAttendanceForMonth(batchId, true)
    }

    /** Asks for a rating and feedback on a class and sends them. */
    private fun askFeedback(row: StudentAttendance) {
        val form = layoutInflater.inflate(R.layout.dialog_attendance_feedback, null)
        val rating = form.findViewById<RatingBar>(R.id.rb_feedback_rating)
        val feedback = form.findViewById<EditText>(R.id.et_feedback)
        // A row with no rating yet shows zero stars.
        rating.rating = (row.rating ?: 0).toFloat()
        feedback.setText(row.feedback)
        // On send, a zero-star rating goes as null and 3.5 stars as 3, along with the typed
        // feedback and the row's attendanceId.
        AlertDialog.Builder(this)
            .setTitle(R.string.attendance_feedback_title)
            .setView(form)
            .setPositiveButton(R.string.attendance_feedback_send) { _, _ ->
                presenter.submitFeedback(batchId, StudentAttendance(row.attendanceId, feedback.text.toString(),
                    rating.rating.toInt().takeIf { it > 0 }))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private inner class AttendanceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_student_attendance, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val view = holder.itemView
            // A row without a date shows blank.
            view.findViewById<TextView>(R.id.tv_attendance_date).text = row.date?.let { presenter.formatDate(it) }
            // Status 1 reads present; any other value reads absent.
            view.findViewById<TextView>(R.id.tv_attendance_status).setText(
                if (row.status == 1) R.string.attendance_present else R.string.attendance_absent)
            // A rating shows with its feedback, feedback alone shows as typed, and with neither
            // the row shows the prompt to give feedback.
            view.findViewById<TextView>(R.id.tv_attendance_feedback).text = when {
                row.rating != null -> getString(R.string.attendance_rated, row.rating, row.feedback ?: "")
                !row.feedback.isNullOrEmpty() -> row.feedback
                else -> getString(R.string.attendance_give_feedback)
            }
            view.setOnClickListener { askFeedback(row) }
        }
    }
}
