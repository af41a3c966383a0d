/*
 * Shows a batch's students in a paged list and lets the tutor open each one or add more. initViews
 * reads the batch code, wires the list, its scroll paging and the add button, then builds the
 * presenter from the host activity's DataManager and SchedulerProvider and asks for the first
 * page. The presenter answers through showBatchStudents, which replaces or extends the students
 * list that the adapter reads, and onDestroyView detaches it. openAddStudents is static, so any
 * FragmentActivity can open the same sheet.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignments.AssignmentStudentsPresenterImpl
import app.assignments.AssignmentStudentsView
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel
import co.valmera.app.data.model.student.ContactErrorModel
import co.valmera.app.data.model.student.StudentErrorModel
import co.valmera.app.data.model.student.TYPE
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.batchdetails.students.bau.AddStudentBottomSheetFragment
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The students tab of a tutor's batch: the batch's current students, 20 a page, through the first
 * commit's AssignmentStudentsPresenterImpl (loadBatchStudents). A row opens the student's profile,
 * its "Fee details" the student's details in this batch; "Add students" opens the add-students sheet.
 */
class BatchStudentFragment : BaseFragment(), AssignmentStudentsView {

    /**
     * Stays null when baseActivity is null during initViews, and then the scroll listener and
     * reload do nothing.
     */
    private var studentsPresenter: AssignmentStudentsPresenterImpl<AssignmentStudentsView>? = null
    /**
     * The one list that showBatchStudents writes and the adapter reads; its size also drives the
     * paging check.
     */
    private val students = ArrayList<StudentBaseModel>()
    private var batchCode: String? = null
    private lateinit var list: RecyclerView
    private lateinit var emptyText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_batch_students, container, false)

    override fun initViews(view: View) {
        createComponent()?.injectBatchStudentFragment(this)
        batchCode = arguments?.getString(ARG_BATCH_CODE)
        list = view.findViewById(R.id.rv_batch_students)
        emptyText = view.findViewById(R.id.tv_batch_students_empty)
        view.findViewById<View>(R.id.btn_add_students).setOnClickListener {
            openAddStudents(requireActivity(), batchCode)
        }
        val layoutManager = LinearLayoutManager(requireContext())
        list.layoutManager = layoutManager
        list.adapter = StudentsAdapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val presenter = studentsPresenter ?: return
                // Asks for the next page only when the presenter says more exist, no request is
                // running and the last visible row is the last student: with 20 loaded, row index
                // 19 triggers it. clear is false, so the page is appended, and a null batch code
                // ends the listener without a request.
                if (presenter.hasMore() && !presenter.isLoading() &&
                    layoutManager.findLastVisibleItemPosition() >= students.size - 1) {
                    presenter.loadBatchStudents(batchCode ?: return, false, null)
                }
            }
        })
        // The presenter is built only after the listeners, with its own CompositeDisposable;
        // without a base activity no load is made.
        val host = baseActivity ?: return
        studentsPresenter = AssignmentStudentsPresenterImpl<AssignmentStudentsView>(
            host.dataManager, host.schedulerProvider, CompositeDisposable()
        ).also {
            // Attaching before the first load lets the presenter deliver the page to this
            // fragment; true starts the list clean, and a null code is sent as an empty string.
            it.onAttach(this)
            it.loadBatchStudents(batchCode ?: "", true, null)
        }
    }

    /** Loads the batch's students again from the first page. */
    fun reload() {
        // Passes true so the first page replaces what is shown instead of being added to it.
        studentsPresenter?.loadBatchStudents(batchCode ?: "", true, null)
    }

    override fun showBatchStudents(clear: Boolean, list: ArrayList<StudentBaseModel>) {
        // clear is true for a first page and false for later ones, so rows 0 to 19 are replaced
        // and the next page goes after them. The whole adapter is refreshed, and the empty text
        // shows only when no student is left.
        if (clear) students.clear()
        students.addAll(list)
        this.list.adapter?.notifyDataSetChanged()
        emptyText.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Homework submissions: not listed on this tab. */
    override fun showStudents(clear: Boolean, homeworkDetailModel: AssignmentStudentDetailsModel) {}

    override fun onApproveSuccess() {}

    override fun onDestroyView() {
        // Detaches the presenter while the views it updates still exist.
        studentsPresenter?.onDetach()
        super.onDestroyView()
    }

    private fun openProfile(student: StudentBaseModel) {
        // The profile screen gets the id as a string, while openDetails passes the raw id together
        // with this batch's code.
        startActivity(Intent(requireContext(), UserProfileActivity::class.java)
            .putExtra("EXTRA_USER_ID", student.id.toString()))
    }

    private fun openDetails(student: StudentBaseModel) {
        startActivity(Intent(requireContext(), StudentDetailsActivity::class.java)
            .putExtra(StudentDetailsActivity.PARAM_STUDENT_ID, student.id)
            .putExtra(StudentDetailsActivity.PARAM_BATCH_CODE, batchCode))
    }

    private inner class StudentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_batch_student, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Listeners are set again on every bind, so a recycled row always opens the student it
            // now shows.
            val student = students[position]
            holder.itemView.findViewById<TextView>(R.id.tv_student_name).text = student.name
            holder.itemView.findViewById<TextView>(R.id.tv_student_mobile).text = student.mobile
            holder.itemView.setOnClickListener { openProfile(student) }
            holder.itemView.findViewById<View>(R.id.tv_student_fee_details).setOnClickListener { openDetails(student) }
        }

        override fun getItemCount(): Int = students.size
    }

    companion object {
        const val ARG_BATCH_CODE = "batch_code"
        const val ARG_BATCH_ID = "batch_id"
        const val TAG_ADD_STUDENTS = "add_students_sheet"

        /**
         * Puts the batch code and the id into the arguments, which Android keeps when it recreates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(batchCode: String?, batchId: Long): BatchStudentFragment =
            BatchStudentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BATCH_CODE, batchCode)
                    putLong(ARG_BATCH_ID, batchId)
                }
            }

        /**
         * The add-students sheet of batch [batchCode]: students join a batch with its code, so its
         * first button shares the code; the second closes the sheet.
         */
        @JvmStatic
        fun openAddStudents(activity: FragmentActivity, batchCode: String?) {
            // The description takes the code as its format argument, or an empty string when the
            // code is null.
            val model = StudentErrorModel(
                type = TYPE.TUTOR,
                // The sheet wires its first button only where there is a list (of contacts in error).
                errorList = arrayListOf(),
                heading = activity.getString(R.string.batch_students_add_heading),
                description = activity.getString(R.string.batch_students_add_description, batchCode ?: ""),
                cta1 = StudentErrorModel.Cta(activity.getString(R.string.batch_students_share_code), "#FFFFFF", "#F28C28", "#F28C28"),
                cta2 = StudentErrorModel.Cta(activity.getString(R.string.batch_students_not_now), "#3C4852", "#FFFFFF", "#3C4852")
            )
            val sheet = AddStudentBottomSheetFragment.create(model, batchCode)
            sheet.setListener(object : AddStudentBottomSheetFragment.ErrorActionListener {
                // Nothing arrives here to act on, since the sheet is given an empty error list.
                override fun onErrorsSubmitted(errorList: ArrayList<ContactErrorModel>) {}

                override fun onCta1Clicked() {
                    // Shares the code as plain text through the system chooser, so the tutor picks
                    // the app to send it with.
                    val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.batch_students_share_text, batchCode ?: ""))
                    activity.startActivity(Intent.createChooser(share, activity.getString(R.string.batch_students_share_code)))
                }

                override fun onCta2Clicked() {}
            })
            sheet.show(activity.supportFragmentManager, TAG_ADD_STUDENTS)
        }
    }
}
