/*
 * Opens with a student id and batch code, builds its presenter through
 * StudentDetailsPresenterFactory, attaches it and requests the details at once. The presenter then
 * calls back into this activity to toggle the progress indicator and to fill the name, contact,
 * fee and payment views.
 */
package co.valmera.app.ui.tutor.studentDetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.studentdetails.StudentDetailsDataView
import app.studentdetails.StudentDetailsPresenterFactory
import co.valmera.app.R
import co.valmera.app.data.model.tutorStudentdetails.StudentDetails
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * A student's details in a tutor's batch: name and contact, the fee status and the latest
 * payment. Takes PARAM_STUDENT_ID and PARAM_BATCH_CODE.
 */
class StudentDetailsActivity : BaseActivity(), StudentDetailsDataView {

    /**
     * Set in onCreate from the factory, not by injection.
     */
    lateinit var presenter: StudentDetailsPresenterImpl<StudentDetailsDataView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMActivityComponent().injectStudentDetailsActivity(this)
        setContentView(R.layout.activity_student_details)
        presenter = StudentDetailsPresenterFactory.newInstance(dataManager, schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
        // A missing id is sent as -1 and a missing batch code as null.
        presenter.fetchStudentDetails(intent.getIntExtra(PARAM_STUDENT_ID, -1), intent.getStringExtra(PARAM_BATCH_CODE))
    }

    override fun onLoadStarted() = showProgress()

    override fun onLoadFinished() = dismissProgress()

    override fun showStudentDetails(studentDetails: StudentDetails) {
        title = studentDetails.name
        findViewById<TextView>(R.id.tv_student_details_name).text = studentDetails.name
        // With both present, mobile and email are joined by a dot. A null one is left out, and
        // with both null the text is empty.
        findViewById<TextView>(R.id.tv_student_details_contact).text =
            listOfNotNull(studentDetails.mobile, studentDetails.email).joinToString("  ·  ")
    }

    override fun showFeeStatus(status: String, message: String) {
        findViewById<TextView>(R.id.tv_student_fee_status).text = status
        findViewById<TextView>(R.id.tv_student_fee_message).text = message
    }

    override fun showPaymentDetail(detail: String) {
        findViewById<TextView>(R.id.tv_student_payment_detail).apply {
            text = detail
            // Visible from the first payment text onward.
            visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    companion object {
        const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
