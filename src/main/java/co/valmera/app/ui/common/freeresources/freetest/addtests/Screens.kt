/*
 * Holds a test's attempts, start time and end time in FreeTestSaveViewModel and mirrors them in
 * three text views. The PaymentCallback methods act as the setters, and the attempts and time
 * sheets, given this activity, call back into them. Save sends the item to editTest or saveTest
 * depending on the edit flag. Both results share the same loading and success handling, and
 * success shows FreeTestSaveBottomSheet, whose acknowledgement returns RESULT_OK. A time stored as
 * -1 means no time is set.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.freetest2.FreeTestSaveViewModel
import app.payment.PaymentCallback
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.freeresources.freetest.bottomsheets.FreeTestSaveBottomSheet
import co.valmera.app.ui.common.freeresources.freetest.bottomsheets.FreeTestStudentAttemptsBottomSheet
import co.valmera.app.ui.common.freeresources.freetest.bottomsheets.FreeTestStudentTimeBottomSheet
import helpers.DateFormatter

/**
 * The attempts and time window of a free test ("param_test_folder_list_item"), edited through the
 * free-test sheets and saved as an edit when "param_test_edit_type" is set; RESULT_OK once the
 * save is acknowledged.
 */
class ImportTestTimelineActivity : BaseActivity(), PaymentCallback, FreeTestSaveBottomSheet.SaveCallback {

    private lateinit var viewModel: FreeTestSaveViewModel
    private var item: TestFolderListItem? = null
    private var isEdit = false
    private lateinit var attemptsText: TextView
    private lateinit var startText: TextView
    private lateinit var endText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_test_timeline)
        getMActivityComponent().injectImportTestTimelineActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[FreeTestSaveViewModel::class.java]

        item = intent.getSerializableExtra("param_test_folder_list_item") as? TestFolderListItem
        isEdit = intent.getBooleanExtra("param_test_edit_type", false)
        attemptsText = findViewById(R.id.tv_attempts)
        startText = findViewById(R.id.tv_start_time)
        endText = findViewById(R.id.tv_end_time)
        findViewById<TextView>(R.id.tv_title).text = item?.name

        // The test's current values are the starting point, so a change of one keeps the others.
        val attempts = item?.noOfAttempts
        // An absent or -1 attempts count shows the unlimited string; a count of 3 shows as "3".
        onPaymentFailed(if (attempts == null || attempts == -1) getString(R.string.unlimited) else attempts.toString())
        // The starting values go through the same setters the sheets use, so the view model and
        // the texts begin in step.
        item?.epochStartTime?.let { onOrderCreated(DateFormatter.formatDateTime(it), it) }
            ?: onOrderCreated(getString(R.string.anytime), -1L)
        item?.epochEndTime?.let { onPaymentVerified(DateFormatter.formatDateTime(it), it) }
            ?: onPaymentVerified("", -1L)

        attemptsText.setOnClickListener {
            FreeTestStudentAttemptsBottomSheet(this, viewModel.getAttemptsText())
                .show(supportFragmentManager, FreeTestStudentAttemptsBottomSheet::class.java.simpleName)
        }
        // One listener serves both times. The sheet gets the shown texts as its current values, or
        // null for any time stored as -1, so placeholder texts are never passed in as times.
        val openTime = { _: android.view.View ->
            FreeTestStudentTimeBottomSheet(this,
                if (viewModel.getEpochStartTime() == -1L) null else startText.text.toString(),
                if (viewModel.getEpochEndTime() == -1L) null else endText.text.toString())
                .show(supportFragmentManager, FreeTestStudentTimeBottomSheet::class.java.simpleName)
        }
        startText.setOnClickListener(openTime)
        endText.setOnClickListener(openTime)
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            // With a null item, Save does nothing.
            item?.let { if (isEdit) viewModel.editTest(it) else viewModel.saveTest(it) }
        }
        observe()
    }

    private fun observe() {
        // Edit and save results both go to onSaveStatus, so an edit and a new save end the same
        // way.
        viewModel.getEditResult().observe(this) { onSaveStatus(it.status) }
        viewModel.getSaveResult().observe(this) { onSaveStatus(it.status) }
    }

    private fun onSaveStatus(status: ResourceStatus) {
        when (status) {
            ResourceStatus.LOADING -> showLoading()
            // An error only hides the loader; the screen stays open and Save can be tapped again.
            ResourceStatus.ERROR -> hideLoading()
            ResourceStatus.SUCCESS -> {
                hideLoading()
                // The result is not set here; it waits for onSaveAcknowledged from the sheet.
                FreeTestSaveBottomSheet(this, isEdit).show(supportFragmentManager, FreeTestSaveBottomSheet::class.java.simpleName)
            }
        }
    }

    /** The attempts sheet's answer: a number, or "Unlimited". */
    override fun onPaymentFailed(message: String) {
        viewModel.setAttemptsText(message)
        attemptsText.text = message
    }

    /** The time sheet's start: its text and time, or "Anytime" and -1 without a start. */
    override fun onOrderCreated(orderId: String, amount: Long) {
        viewModel.setEpochStartTime(amount)
        startText.text = orderId
    }

    /** The time sheet's end: its text and time, or "" and -1 without an end. */
    override fun onPaymentVerified(transactionId: String, price: Long) {
        viewModel.setEpochEndTime(price)
        endText.text = transactionId
    }

    /**
     * Only this path sets RESULT_OK, so the importing screen closes only after the sheet is
     * acknowledged.
     */
    override fun onSaveAcknowledged() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
