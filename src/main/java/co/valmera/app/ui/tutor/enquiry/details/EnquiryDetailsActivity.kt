/*
 * Shows one enquiry and turns each button into a presenter call, and the presenter answers through
 * EnquiryView callbacks that redraw parts of the screen. The enquiry id from the intent is kept in
 * a field and sent with every call, together with TUTOR_SELF. Converting takes two steps: the
 * convert button loads batches, showBatches draws a check box per batch and reveals the confirm
 * button, and confirming sends the checked batches. Follow-ups are drawn as text rows, each with
 * its own mark-done button.
 */
package co.valmera.app.ui.tutor.enquiry.details

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.ui.base.BaseActivity
import enquiry.EnquiryOptionsAdapter
import enquiry.EnquiryPresenter
import enquiry.EnquiryView

/**
 * An enquiry (EXTRA_ENQUIRY_ID, with its name, mobile, status name and the statuses it can take)
 * through the first commit's EnquiryPresenter: its open follow-ups, each marked done; a follow-up
 * added for a time today; its status changed from the coloured status list; converted to a student
 * of the picked batches; deleted. Any change finishes with RESULT_OK for the list to reload.
 */
class EnquiryDetailsActivity : BaseActivity(), EnquiryView {
    /**
     * Injected in onCreate and attached before the views are set up; every call goes through ?.
     * and does nothing while it is null.
     */
    @JvmField var presenter: EnquiryPresenter<EnquiryView>? = null

    private var enquiryId = 0
    /**
     * Holds the batches checked in the current list, refilled from scratch each time showBatches
     * runs.
     */
    private val pickedBatches = ArrayList<BatchBaseModel?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectEnquiryDetailsActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_enquiry_details)
        enquiryId = intent.getIntExtra(EXTRA_ENQUIRY_ID, 0)
        val name = intent.getStringExtra(EXTRA_NAME)
        title = name
        findViewById<TextView>(R.id.tv_enquiry_name).text = name
        findViewById<TextView>(R.id.tv_enquiry_mobile).text = intent.getStringExtra(EXTRA_MOBILE)
        findViewById<TextView>(R.id.tv_enquiry_status).text = getString(R.string.enquiry_status_x, intent.getStringExtra(EXTRA_STATUS))

        // With no statuses extra the list is empty, so no status can be picked.
        val statuses = intent.getParcelableArrayListExtra<EnquiryStatus>(EXTRA_STATUSES) ?: arrayListOf()
        val statusList = findViewById<RecyclerView>(R.id.rv_enquiry_statuses)
        statusList.layoutManager = LinearLayoutManager(this)
        statusList.adapter = EnquiryOptionsAdapter(this, statuses).apply {
            setOnOptionSelectedListener(object : EnquiryOptionsAdapter.OnOptionSelectedListener {
                override fun onOptionSelected(status: EnquiryStatus?) {
                    // The list is hidden again once a status is picked, and the change-status
                    // button shows it.
                    statusList.visibility = View.GONE
                    presenter?.updateEnquiryStatus(enquiryId, status, TUTOR_SELF)
                }
            })
        }
        findViewById<View>(R.id.btn_enquiry_change_status).setOnClickListener { statusList.visibility = View.VISIBLE }

        findViewById<View>(R.id.btn_add_follow_up).setOnClickListener {
            val type = findViewById<EditText>(R.id.et_follow_up_type).text.toString().trim()
            val time = findViewById<EditText>(R.id.et_follow_up_time).text.toString().trim()
            // Type and time are sent trimmed and unchecked, so an empty field sends an empty
            // string.
            presenter?.addActivity(enquiryId, EnquiryActivity(type = type, endTime = time), TUTOR_SELF)
        }
        findViewById<View>(R.id.btn_enquiry_convert).setOnClickListener { presenter?.loadBatchList() }
        findViewById<View>(R.id.btn_convert_confirm).setOnClickListener {
            presenter?.addStudent(name, intent.getStringExtra(EXTRA_MOBILE), pickedBatches, enquiryId)
        }
        findViewById<View>(R.id.btn_enquiry_delete).setOnClickListener { presenter?.deleteEnquiry(enquiryId, TUTOR_SELF) }
        presenter?.fetchActivities(enquiryId, TUTOR_SELF)
    }

    override fun showActivities(data: EnquiryListActivityModel?) {
        val rows = findViewById<LinearLayout>(R.id.ll_enquiry_activities)
        // Each call replaces the previous rows rather than adding to them.
        rows.removeAllViews()
        data?.data?.forEach { activity ->
            val date = activity.time?.substringBefore(' ')
            val time = activity.time?.substringAfter(' ', "")
            rows.addView(TextView(this).apply {
                // listOfNotNull drops missing parts, so a row with only a type shows just the
                // type; the parts left are joined with " · ".
                text = listOfNotNull(activity.type, presenter?.formatActivityDate(date, time), presenter?.formatActivityTime(date, time)).joinToString(" · ")
            })
            rows.addView(Button(this).apply {
                setText(R.string.enquiry_mark_done)
                setOnClickListener { presenter?.updateActivity(enquiryId, activity.id, STATUS_DONE, TUTOR_SELF) }
            })
        }
    }

    override fun showBatches(list: ArrayList<BatchBaseModel?>?) {
        val rows = findViewById<LinearLayout>(R.id.ll_convert_batches)
        rows.removeAllViews()
        // Earlier picks are dropped along with the old check boxes, so only the boxes of this list
        // count.
        pickedBatches.clear()
        list?.filterNotNull()?.forEach { batch ->
            rows.addView(CheckBox(this).apply {
                text = batch.name
                // Unchecking removes the first equal batch from the picks, and null entries in the
                // list got no box.
                setOnCheckedChangeListener { _, checked -> if (checked) pickedBatches.add(batch) else pickedBatches.remove(batch) }
            })
        }
        findViewById<View>(R.id.btn_convert_confirm).visibility = View.VISIBLE
    }

    override fun onStatusUpdated(status: EnquiryStatus?) {
        findViewById<TextView>(R.id.tv_enquiry_status).text = getString(R.string.enquiry_status_x, status?.name)
        // This only marks the result: the screen stays open, and RESULT_OK reaches the caller when
        // it finishes.
        setResult(Activity.RESULT_OK)
    }

    override fun onStudentAdded() {
        showMessage(getString(R.string.enquiry_student_added))
        // The picks list is not emptied here; the next showBatches clears it.
        findViewById<LinearLayout>(R.id.ll_convert_batches).removeAllViews()
        findViewById<View>(R.id.btn_convert_confirm).visibility = View.GONE
        setResult(Activity.RESULT_OK)
    }

    override fun onEnquiryDeleted() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ENQUIRY_ID = "EXTRA_ENQUIRY_ID"
        const val EXTRA_NAME = "EXTRA_NAME"
        const val EXTRA_MOBILE = "EXTRA_MOBILE"
        const val EXTRA_STATUS = "EXTRA_STATUS"
        const val EXTRA_STATUSES = "EXTRA_STATUSES"
        /** The activity status that marks a follow-up done. */
        const val STATUS_DONE = "done"
        /** The signed-in tutor's own enquiries: no caretaker tutor id is sent. */
        const val TUTOR_SELF = -1
    }
}
