/*
 * Lists the students waiting to join a batch and sends the tutor's answer for each. onCreate reads
 * the batch code, wires the list and calls fetchRequests, which replaces the shared students list
 * with the server's reply. Each row's buttons call answer, which posts one student's decision and,
 * on success, sets the result and fetches the list again. Both requests run on the io scheduler,
 * come back on the ui one, and are held in one CompositeDisposable that onDestroy clears.
 */
package co.valmera.app.ui.tutor.batchdetails.students

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

/**
 * The students who asked to join batch PARAM_BATCH_CODE, each with Accept and Reject, answered
 * through updateBatchRequests; answers RESULT_OK once one is answered.
 */
class RequestedStudentsActivity : BaseActivity() {

    /**
     * Holds both kinds of request, so onDestroy can drop them before the views go.
     */
    private val compositeDisposable = CompositeDisposable()
    private val students = ArrayList<StudentBaseModel>()
    private var batchCode: String? = null
    private lateinit var list: RecyclerView
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_requested_students)
        getMActivityComponent().injectRequestedStudentsActivity(this)
        title = getString(R.string.join_requests_title)
        batchCode = intent.getStringExtra("PARAM_BATCH_CODE")
        list = findViewById(R.id.rv_requested_students)
        emptyText = findViewById(R.id.tv_requested_students_empty)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = RequestsAdapter()
        fetchRequests()
    }

    private fun fetchRequests() {
        // The list is cleared and refilled on each reply, so a refetch never duplicates rows, and
        // a missing studentsList shows as no students. On failure the server's message, or a
        // generic one, comes with a retry that calls fetchRequests again.
        compositeDisposable.add(
            dataManager.getBatchStudents(dataManager.accessToken, batchCode, 1, "requested", 100, 0, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    students.clear()
                    students.addAll(answer.studentsList?.students ?: emptyList())
                    list.adapter?.notifyDataSetChanged()
                    emptyText.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
                }, { error ->
                    showRetryError((error as? RetrofitException)?.errorMessage
                        ?: getString(R.string.error_occurred_please_try_again)) { fetchRequests() }
                })
        )
    }

    private fun answer(student: StudentBaseModel, accepted: Boolean) {
        // Sends one student per call: accepting id 42 gives {"studentIds":[42],"isAccepted":1},
        // and rejecting it gives the same with 0.
        val payload = JsonObject().apply {
            add("studentIds", JsonArray().apply { add(student.id) })
            addProperty("isAccepted", if (accepted) 1 else 0)
        }
        showLoading()
        compositeDisposable.add(
            dataManager.updateBatchRequests(dataManager.accessToken, batchCode, payload)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    hideLoading()
                    showToast(answer.message)
                    // Once any answer succeeds the caller gets RESULT_OK; otherwise Activity keeps
                    // its default RESULT_CANCELED.
                    setResult(Activity.RESULT_OK)
                    // Fetches again so the list shows the requests as the server now has them.
                    fetchRequests()
                }, { error ->
                    onError((error as? RetrofitException)?.errorMessage)
                })
        )
    }

    override fun onDestroy() {
        // clear disposes both requests but keeps the container usable, so no reply reaches the
        // list after the activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private inner class RequestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_requested_student, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val student = students[position]
            holder.itemView.findViewById<TextView>(R.id.tv_student_name).text = student.name
            holder.itemView.findViewById<TextView>(R.id.tv_student_mobile).text = student.mobile
            // Each bind points both buttons at the student now in this row, so a recycled row
            // answers for the right student.
            holder.itemView.findViewById<View>(R.id.btn_accept_request).setOnClickListener { answer(student, true) }
            holder.itemView.findViewById<View>(R.id.btn_reject_request).setOnClickListener { answer(student, false) }
        }

        override fun getItemCount(): Int = students.size
    }
}
