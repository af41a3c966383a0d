/*
 * Shows a paged list of submissions and sends the tutor's choice as one bulk approval. The state
 * is the loaded submissions, a set of ticked student ids, and an all-selected flag. The adapter
 * reads and writes that state, the select-all box resets it, showStudents grows it page by page,
 * and approve() splits the loaded ids into ticked and unticked. After a successful approval,
 * everything resets and the list reloads from the first page.
 */
package co.valmera.app.ui.tutor.batchdetails.homework.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignments.AssignmentStudentsPresenter
import app.assignments.AssignmentStudentsView
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetail
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants

/**
 * A homework's submissions waiting for approval (PARAM_HOMEWORK_ID, titled PARAM_HOMEWORK_TITLE),
 * 20 a page through the first commit's AssignmentStudentsPresenter: the tutor ticks students, or
 * "Select all" (then unticks the ones to leave out), and approves them in one go.
 */
class HomeworkDetailActivity : BaseActivity(), AssignmentStudentsView {
    @JvmField var presenter: AssignmentStudentsPresenter<AssignmentStudentsView>? = null

    private var homeworkId = -1
    private val submissions = ArrayList<AssignmentStudentDetail>()
    /**
     * Keyed by student id, not by row position, so ticks survive new pages arriving.
     */
    private val ticked = HashSet<Int>()
    /**
     * Remembered after the select-all click, so later pages are ticked as they load.
     */
    private var allSelected = false
    private lateinit var selectAll: CheckBox
    private lateinit var emptyText: TextView
    private val adapter = SubmissionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectHomeworkDetailActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_homework_detail)
        homeworkId = intent.getIntExtra(PARAM_HOMEWORK_ID, -1)
        title = intent.getStringExtra(PARAM_HOMEWORK_TITLE)
        emptyText = findViewById(R.id.tv_submissions_empty)
        selectAll = findViewById(R.id.cb_select_all)
        // A click rebuilds the ticks from scratch: all loaded ids when checked, none when
        // unchecked.
        selectAll.setOnClickListener {
            allSelected = selectAll.isChecked
            ticked.clear()
            if (allSelected) submissions.forEach { s -> s.studentId?.let { id -> ticked.add(id) } }
            adapter.notifyDataSetChanged()
        }
        val list = findViewById<RecyclerView>(R.id.rv_submissions)
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val p = presenter ?: return
                // Asks for the next page once the last item is visible. The hasMore and isLoading
                // checks keep it to one request at a time. For example, with 20 rows and last
                // visible position 19, 19 >= 19 triggers a load.
                if (p.hasMore() && !p.isLoading() && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1)
                    p.loadStudents(homeworkId, false, null)
            }
        })
        findViewById<View>(R.id.btn_approve).setOnClickListener { approve() }
        // The first load passes true, so the list starts empty.
        presenter?.loadStudents(homeworkId, true, null)
    }

    private fun approve() {
        // Submissions without a student id go into neither list.
        val ids = submissions.mapNotNull { it.studentId }
        // For example, loaded ids 1, 2, 3 with ticks {1, 3} give selected [1, 3] and unselected
        // [2].
        val selected = ArrayList(ids.filter { it in ticked })
        val unselected = ArrayList(ids.filter { it !in ticked })
        presenter?.bulkApprove(homeworkId, selected, unselected, allSelected, AppConstants.YesNo.NO.value)
    }

    override fun showStudents(clear: Boolean, homeworkDetailModel: AssignmentStudentDetailsModel) {
        // A clear load replaces the list. Otherwise the page is appended.
        if (clear) submissions.clear()
        val page = homeworkDetailModel.students ?: ArrayList()
        submissions.addAll(page)
        // Only the new page is added to the ticks, because earlier pages were ticked when they
        // arrived.
        if (allSelected) page.forEach { s -> s.studentId?.let { ticked.add(it) } }
        adapter.notifyDataSetChanged()
        emptyText.visibility = if (submissions.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Clears every selection and the select-all box before reloading, so approved students are not
     * still ticked.
     */
    override fun onApproveSuccess() {
        showToast(R.string.submissions_approved)
        ticked.clear()
        allSelected = false
        selectAll.isChecked = false
        presenter?.loadStudents(homeworkId, true, null)
    }

    override fun showBatchStudents(clear: Boolean, list: ArrayList<StudentBaseModel>) {}

    /**
     * Detaches here, pairing with the attach in onCreate.
     */
    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    private inner class SubmissionsAdapter : RecyclerView.Adapter<SubmissionsAdapter.Row>() {
        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val name: CheckBox = view.findViewById(R.id.cb_submission)
            val status: TextView = view.findViewById(R.id.tv_submission_status)
        }

        override fun getItemCount() = submissions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_homework_submission, parent, false))

        /**
         * Binds a row from the shared submissions list and ticked set.
         */
        override fun onBindViewHolder(holder: Row, position: Int) {
            val s = submissions[position]
            holder.name.text = s.name
            // Shows the first ten characters of submittedAt in the status text. A null value
            // leaves the status blank.
            holder.status.text = s.submittedAt?.let { getString(R.string.submissions_submitted_on, it.take(10)) }
            // The old listener is removed before setting the checked state. Otherwise a recycled
            // row would add or remove the previous student's id.
            holder.name.setOnCheckedChangeListener(null)
            holder.name.isChecked = s.studentId in ticked
            holder.name.setOnCheckedChangeListener { _, checked ->
                s.studentId?.let { if (checked) ticked.add(it) else ticked.remove(it) }
            }
        }
    }

    companion object {
        const val PARAM_HOMEWORK_ID = "PARAM_HOMEWORK_ID"
        const val PARAM_HOMEWORK_TITLE = "PARAM_HOMEWORK_TITLE"
    }
}
