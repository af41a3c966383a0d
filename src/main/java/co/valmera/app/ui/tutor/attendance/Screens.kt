/*
 * Shows and edits one batch's attendance. onCreate attaches the presenter, reads the extras, sets
 * the title and date, and asks for the sheet. The presenter answers through showAttendance, which
 * refills the list the adapter reads. Save hands that list back, and onAttendanceSaved closes with
 * RESULT_OK. The rows write their checkbox state straight into the items, so what is saved is what
 * the boxes show.
 */
package co.valmera.app.ui.tutor.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.attendance.AttendanceItem
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.ui.base.BaseActivity

/**
 * Marks the attendance of a batch ("param_batch_details") on "PARAM_DATE": of the class
 * "PARAM_EVENT", or of the day when "PARAM_NO_EVENT_ATTENDANCE". Lists the batch's students with
 * their marks; with "PARAM_CAN_TAKE_ATTENDANCE" they can be changed and saved, and the screen ends
 * with RESULT_OK once they are.
 */
class AttendanceActivity : BaseActivity(), attendance.AttendanceView {
    /**
     * Nullable, so every call goes through ?.; if it is never set, nothing loads and nothing
     * saves.
     */
    @JvmField var presenter: attendance.AttendanceTabPresenter<attendance.AttendanceView>? = null

    private val students = ArrayList<AttendanceItem>()
    /**
     * Read once in onCreate. It decides both the save button's visibility and whether rows can be
     * ticked.
     */
    private var canTakeAttendance = false
    private lateinit var saveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectAttendanceActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_attendance)

        val event = intent.getParcelableExtra<Timing>("PARAM_EVENT")
        val batch = intent.getSerializableExtra("param_batch_details") as? BatchList
        val date = intent.getStringExtra("PARAM_DATE")
        // A missing event also counts as day attendance, so the title falls back to the batch
        // name.
        val noEvent = intent.getBooleanExtra("PARAM_NO_EVENT_ATTENDANCE", false) || event == null
        canTakeAttendance = intent.getBooleanExtra("PARAM_CAN_TAKE_ATTENDANCE", false)

        findViewById<TextView>(R.id.tv_attendance_title).text = if (noEvent) batch?.batchName else event?.className
        findViewById<TextView>(R.id.tv_attendance_date).text = date
        val list = findViewById<RecyclerView>(R.id.rv_attendance_students)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = StudentsAdapter()
        // Assigned before the sheet is requested below, since showAttendance reads it.
        saveButton = findViewById(R.id.btn_save_attendance)
        saveButton.visibility = View.GONE
        // The list is copied, but the items are the same objects the rows edit.
        saveButton.setOnClickListener { presenter?.saveAttendance(ArrayList(students)) }

        // The one-time flag comes from its extra, else from the event, else 0. Day attendance
        // sends 1, a class sends 0, and a missing batch or event sends -1. For example, with no
        // event: (flag, 1, date, batchId, -1).
        presenter?.showAttendanceSheet(
            intent.getIntExtra("PARAM_IS_ONE_TIME_CLASS", event?.isOneTimeClass ?: 0),
            if (noEvent) 1 else 0, date, batch?.batchId ?: -1, event?.id ?: -1
        )
    }

    override fun showAttendance(students: ArrayList<AttendanceItem>, marked: Boolean) {
        this.students.clear()
        this.students.addAll(students)
        findViewById<RecyclerView>(R.id.rv_attendance_students).adapter?.notifyDataSetChanged()
        saveButton.setText(if (marked) R.string.attend_update_attendance else R.string.mark_attendance)
        // Shown only when editing is allowed and there are students. Allowed but with 0 students
        // stays GONE.
        saveButton.visibility = if (canTakeAttendance && students.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onAttendanceSaved(message: String?) {
        message?.let { showToast(it) }
        setResult(RESULT_OK)
        finish()
    }

    override fun hideLoader() {
        hideLoading()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    /** One row a student: the name and a box ticked when present. */
    private inner class StudentsAdapter : RecyclerView.Adapter<StudentsAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tv_student_name)
            val present: CheckBox = view.findViewById(R.id.cb_present)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_attendance_student, parent, false))

        override fun getItemCount() = students.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val student = students[position]
            holder.name.text = student.name
            // The old listener is removed first, so setting isChecked on a recycled row does not
            // write into the previous item.
            holder.present.setOnCheckedChangeListener(null)
            // Only status 1 shows ticked; any other value shows unticked.
            holder.present.isChecked = student.status == 1
            holder.present.isEnabled = canTakeAttendance
            // Ticking stores 1 and unticking stores 0, replacing whatever status the item held.
            holder.present.setOnCheckedChangeListener { _, checked -> student.status = if (checked) 1 else 0 }
        }
    }
}
