/*
 * Lets the user pick students for a fee record and hands them back to the caller. The presenter,
 * built by FeeStudentListPresenterFactory, owns the loaded list, the search filter and the
 * selection map, while the activity keeps a copy of the shown students. Row check boxes and Select
 * all write to the presenter and then redraw through showSelection, so the count, the Select all
 * box and every row are read back from the presenter's state. Done returns the selection only when
 * at least one student is picked.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.batch.students.BatchStudentsView
import app.batch.students.FeeStudentListPresenterFactory
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.TotalBatchesModel
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The fee record's student picker: the org's students, searched by name, each with a check box,
 * "Select all" and the count picked. "Done" answers RESULT_OK with the picked students as
 * PARAM_STUDENTS.
 */
class StudentListActivity : BaseActivity(), BatchStudentsView {

    /**
     * Built in onCreate rather than injected. The click handlers, showStudents and the adapter all
     * read it, so it has to be set before any of them runs.
     */
    private lateinit var presenter: feestudentlist.FeeStudentListPresenterImpl<BatchStudentsView>
    /**
     * The rows the adapter shows; each showStudents call replaces the whole list.
     */
    private val students = ArrayList<StudentBaseModel>()
    private lateinit var selectAll: CheckBox
    private lateinit var countText: TextView
    private lateinit var emptyText: TextView
    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_list)
        getMActivityComponent().injectStudentListActivity(this)
        title = getString(R.string.fee_record_select_students)
        // Gets its own CompositeDisposable and is attached before any call that could reach the
        // view.
        presenter = FeeStudentListPresenterFactory.newInstance(dataManager, schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
        selectAll = findViewById(R.id.cb_select_all)
        countText = findViewById(R.id.tv_selected_count)
        emptyText = findViewById(R.id.tv_students_empty)
        list = findViewById(R.id.rv_students)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = StudentsAdapter()
        // By the time the click arrives the box has already flipped, so its new state is applied
        // to all students. showSelection then redraws the rows and the count.
        selectAll.setOnClickListener {
            presenter.setAllSelected(selectAll.isChecked)
            showSelection()
        }
        // Each text change passes the text, which may be null, to the presenter, and the presenter
        // decides which list to show.
        findViewById<EditText>(R.id.et_search_students).doAfterTextChanged { presenter.showFilterLabel(it?.toString()) }
        findViewById<View>(R.id.btn_done_students).setOnClickListener {
            // With nothing picked, the screen stays open and shows a notice instead of returning
            // an empty list.
            if (presenter.getSelectedCount() == 0) {
                presenter.showNotice(getString(R.string.fee_record_pick_a_student))
            } else {
                // The selected values are copied into an ArrayList, which putExtra takes as a
                // Serializable, and stored under PARAM_STUDENTS.
                setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_STUDENTS, ArrayList(presenter.selected.values)))
                finish()
            }
        }
        // Draws the zero count and the Select all state before the first list arrives.
        showSelection()
        // Loading starts last, once every view the callbacks touch has been found.
        presenter.refreshList()
    }

    override fun showStudents(studentList: ArrayList<StudentBaseModel>) {
        students.clear()
        students.addAll(studentList)
        emptyText.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
        // An empty result shows a different message when a search filter is applied than when
        // there are no students at all.
        emptyText.setText(if (presenter.isFilterApplied()) R.string.fee_record_no_student_matches else R.string.fee_record_no_students)
        showSelection()
    }

    /**
     * Batch details have no place on this screen, so the call is ignored.
     */
    override fun showBatchDetails(batch: TotalBatchesModel) {}

    private fun showSelection() {
        selectAll.isChecked = presenter.isAllSelected()
        // The count is both the plural selector and the format argument: with 3 picked, the
        // quantity form for 3 is chosen and shows 3.
        countText.text = resources.getQuantityString(R.plurals.fee_record_x_selected, presenter.getSelectedCount(), presenter.getSelectedCount())
        // Rebinding every row makes each check box match presenter.selected again.
        list.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private inner class StudentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fee_student, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val student = students[position]
            // The root view of item_fee_student has to be a CheckBox, because the holder keeps no
            // other reference to the row's views.
            val box = holder.itemView as CheckBox
            box.text = student.name
            // The selection is keyed by student id, so a row is checked whenever its id is in the
            // map.
            box.isChecked = presenter.selected.containsKey(student.id)
            // The listener is set again on every bind because holders are reused for other
            // students.
            box.setOnClickListener {
                presenter.setSelected(student, box.isChecked)
                showSelection()
            }
        }

        override fun getItemCount(): Int = students.size
    }

    companion object {
        const val PARAM_STUDENTS = "PARAM_STUDENTS"
    }
}
