/*
 * Shows one batch's name and code to a student. The batch code arrives as an Intent extra, and
 * BatchViewModel loads the details into LiveData that this screen observes. Two child fragments
 * fill the rest of the page: the batch's homework, added once the batch id is known, and the
 * student's tests, added from the start. The ViewModel outlives recreation, so the fetch and the
 * tests fragment happen only on first creation.
 */
package co.valmera.app.ui.student.batchdetails

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import batch.BatchViewModel
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus

/**
 * A student's (or a parent's child's) batch "PARAM_BATCH_CODE", as BatchViewModel loads its
 * details for them: the batch's name and code.
 */
class StudentBatchDetailsActivity : BaseActivity() {

    private lateinit var viewModel: BatchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectStudentBatchDetailsActivity(this)
        setContentView(R.layout.activity_student_batch_details)
        viewModel = ViewModelProvider(this, viewModelFactory)[BatchViewModel::class.java]
        val code = intent.getStringExtra("PARAM_BATCH_CODE")
        // Set at once, so the code is visible while the details load.
        findViewById<TextView>(R.id.tv_batch_code).text = code
        viewModel.getStudentBatchDetailsLiveData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    findViewById<TextView>(R.id.tv_batch_name).text = resource.data?.batchName
                    // Falls back to the extra when the response has no code.
                    findViewById<TextView>(R.id.tv_batch_code).text = resource.data?.batchCode ?: code
                    // homework: the batch's homework, once its id is known.
                    if (supportFragmentManager.findFragmentById(R.id.fl_student_batch_homework) == null) resource.data?.let {
                        // After recreation the restored fragment is still in the container and the
                        // LiveData delivers its success again. The check before this keeps a
                        // second homework fragment from being added.
                        supportFragmentManager.beginTransaction().add(R.id.fl_student_batch_homework,
                            co.valmera.app.ui.tutor.batchdetails.homework.HomeworkFragment.newInstance(it.batchId, false)).commitNow()
                    }
                }
                else -> hideLoading()
            }
        }
        if (savedInstanceState == null) viewModel.fetchStudentBatchDetails(code)
        // testsbatch: the batch's tests for the student, below its details.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_student_batch_tests, co.valmera.app.ui.student.dashboard.StudentDashboardFragment.newInstance(code)).commitNow()
    }
}
