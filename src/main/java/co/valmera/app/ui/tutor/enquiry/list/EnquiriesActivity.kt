/*
 * Shows the enquiry list and drives its presenter, which it reaches by casting the injected
 * EnquiryListView to EnquiryListPresenterImpl. The cast is needed for methods such as
 * fetchEnquiries and fetchFilterOptions, which are declared only on the implementation. onCreate
 * injects, attaches, seeds the date presets, then loads the filter options and the first page.
 * Each search, chip tap, clear, or return from the filter or details screen changes presenter
 * state and refetches. The presenter calls showEnquiries back with each result, and that method
 * rebuilds every chip row, the summary, the count and the rows from presenter state, so the
 * activity keeps no filter state of its own.
 */
package co.valmera.app.ui.tutor.enquiry.list

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.caretaker.GetTutorsModel
import co.valmera.app.data.model.enquiry.EnquiryListModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.enquiry.details.EnquiryDetailsActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterActivity
import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl
import co.valmera.app.utils.AppConstants
import tutor.enquiry.EnquiryListSupportView
import tutor.enquiry.EnquiryListView

/**
 * A tutor's enquiries, through the first commit's EnquiryListView presenter: searched by name or
 * mobile, narrowed by status, follow-up, source and date range chips and by the tutor and course
 * of the filter screen, with their count. A row opens the enquiry's details.
 */
class EnquiriesActivity : BaseActivity(), EnquiryListSupportView {
    /**
     * Assigned by injectEnquiriesActivity and must be set before list is used, because list casts
     * it unconditionally and a null presenter makes that cast throw.
     */
    @JvmField var presenter: EnquiryListView<EnquiryListSupportView>? = null

    /**
     * Evaluated on every access; it fails if the injected presenter is not an
     * EnquiryListPresenterImpl.
     */
    private val list get() = presenter as EnquiryListPresenterImpl<EnquiryListSupportView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onAttach, or presenter is still null and the safe call skips
        // attaching.
        mActivityComponent.injectEnquiriesActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_enquiries)
        val search = findViewById<EditText>(R.id.et_enquiry_search)
        findViewById<View>(R.id.btn_enquiry_search).setOnClickListener {
            // setSearchQuery trims the text and stores null for blank input, so an empty box
            // searches everything.
            list.setSearchQuery(search.text.toString())
            list.fetchEnquiries()
        }
        findViewById<View>(R.id.btn_enquiry_filters).setOnClickListener {
            startActivityForResult(Intent(this, EnquiryFilterActivity::class.java), REQUEST_FILTER)
        }
        findViewById<View>(R.id.btn_enquiry_clear).setOnClickListener {
            list.clearFilters()
            list.fetchEnquiries()
        }
        // Seeds the Today, 7-day and 30-day presets before anything renders, so the date chip row
        // has options on the first showEnquiries.
        list.setDateList(list.getFilteredDates())
        // Tutors, sources and courses load alongside the enquiries. Source chips only show the
        // sources after a later showEnquiries runs.
        list.fetchFilterOptions()
        list.fetchEnquiries()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // The filter screen sends -1 for no tutor, which becomes null (all tutors). Any other
            // id becomes a string, e.g. 7 becomes "7", which fetchEnquiries turns back into an
            // int.
            list.setSelectedTutor(data.getIntExtra(EnquiryFilterPresenterImpl.EXTRA_TUTOR_ID, -1).takeIf { it != -1 }?.toString())
            list.setSelectedCourse(data.getStringExtra(EnquiryFilterPresenterImpl.EXTRA_COURSE))
            list.fetchEnquiries()
        } else if (requestCode == REQUEST_DETAILS) {
            // Any return from details refetches, whatever the result code, while a cancelled
            // filter screen refetches nothing.
            list.fetchEnquiries()
        }
    }

    override fun showEnquiries(model: EnquiryListModel) {
        // A null data block renders as an empty Data, so the empty label shows and no rows are
        // added.
        val data = model.data ?: EnquiryListModel.Data()
        // Status and follow-up chips are bold when their value equals the picked value.
        chips(R.id.ll_enquiry_statuses, AppConstants.EnquiryFilter.STATUS, list.getStatusList().map { it.name to (it.value == list.getSelectedStatus()) })
        chips(R.id.ll_enquiry_follow_ups, AppConstants.EnquiryFilter.FOLLOWUP, list.getFollowupList().map { it.name to (it.value == list.getSelectedFollowup()) })
        // Source chips compare by name, because the presenter stores the picked source's name
        // rather than an id.
        chips(R.id.ll_enquiry_sources, AppConstants.EnquiryFilter.SOURCE, list.getSourceList().map { it.name to (it.name == list.getSelectedSource()) })
        // A date chip is bold only when both of its ends equal the presenter's range; e.g. with
        // Today picked, start and end are both today.
        chips(R.id.ll_enquiry_dates, AppConstants.EnquiryFilter.DATE, list.getDateList().map { it.name to (it.startDate == list.getStartDate() && it.endDate == list.getEndDate()) })
        // Tutor ids are compared as strings with selectedTutor. No match, or tutors not loaded
        // yet, shows the all label.
        val tutor = list.getCounsellorList().firstOrNull { it.id.toString() == list.getSelectedTutor() }?.name
        // The date suffix is appended only when a start date is set; formatDateRange collapses
        // equal ends to one date.
        findViewById<TextView>(R.id.tv_enquiry_filters).text = getString(R.string.enquiry_filter_summary,
            tutor ?: getString(R.string.enquiry_filter_all), list.getSelectedCourse() ?: getString(R.string.enquiry_filter_all)) +
            (list.getStartDate()?.let { " · " + list.formatDateRange(it, list.getEndDate()) } ?: "")
        // The count is the server's total, not the number of rows shown, which is at most one page
        // of PAGE_SIZE. It is passed twice: once to choose the plural form and once as the format
        // argument.
        findViewById<TextView>(R.id.tv_enquiry_count).text = resources.getQuantityString(R.plurals.enquiry_count, list.getTotalCount(), list.getTotalCount())
        findViewById<View>(R.id.tv_enquiry_empty).visibility = if (data.enquiries.isEmpty()) View.VISIBLE else View.GONE
        val rows = findViewById<LinearLayout>(R.id.ll_enquiries)
        // Rows are rebuilt from scratch on every result, so rows from an earlier filter never
        // linger.
        rows.removeAllViews()
        // Each row shows the status label looked up by value, falling back to the raw value when
        // the status list has no match.
        data.enquiries.forEach { enquiry ->
            val status = list.getStatusList().firstOrNull { it.value == enquiry.status }?.name ?: enquiry.status
            rows.addView(TextView(this).apply {
                text = enquiry.name
                setPadding(0, 24, 0, 0)
                setTypeface(typeface, Typeface.BOLD)
                setOnClickListener {
                    // Opens details with the resolved status label and the full status list, under
                    // REQUEST_DETAILS so the list refetches on return.
                    startActivityForResult(Intent(this@EnquiriesActivity, EnquiryDetailsActivity::class.java)
                        .putExtra(EnquiryDetailsActivity.EXTRA_ENQUIRY_ID, enquiry.id)
                        .putExtra(EnquiryDetailsActivity.EXTRA_NAME, enquiry.name)
                        .putExtra(EnquiryDetailsActivity.EXTRA_MOBILE, enquiry.mobile)
                        .putExtra(EnquiryDetailsActivity.EXTRA_STATUS, status)
                        .putParcelableArrayListExtra(EnquiryDetailsActivity.EXTRA_STATUSES, list.getStatusList()), REQUEST_DETAILS)
                }
            })
            // listOfNotNull drops missing fields, so the subtitle never has empty segments between
            // separators.
            rows.addView(TextView(this).apply { text = listOfNotNull(enquiry.mobile, status, enquiry.source, enquiry.subject).joinToString(" · ") })
        }
    }

    /** The options of [filter] as a row of chips; a tap picks (or unpicks) one and reloads. */
    private fun chips(rowId: Int, filter: AppConstants.EnquiryFilter, options: List<Pair<String?, Boolean>>) {
        val row = findViewById<LinearLayout>(rowId)
        row.removeAllViews()
        // The tapped position is used as an index into the presenter's list for this filter kind,
        // so chips must be built in that list's order.
        options.forEachIndexed { position, (name, picked) ->
            row.addView(TextView(this).apply {
                text = name
                isSelected = picked
                setPadding(0, 8, 32, 8)
                setTypeface(null, if (picked) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener {
                    // The kind must be set first, because onPositionSelected reads it to decide
                    // which selection the position updates; tapping an already picked chip clears
                    // it there.
                    list.setEnquiryFilter(filter)
                    list.onPositionSelected(position)
                    list.fetchEnquiries()
                }
            })
        }
    }

    override fun showTutors(model: GetTutorsModel) {
        // Only stores the tutors; the summary shows the tutor's name from the next showEnquiries
        // on.
        list.showCounsellors(model.data)
    }

    override fun onDestroy() {
        // Detaches before super, so results that arrive later find no attached view.
        presenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell a filter result from a return from
         * details.
         */
        const val REQUEST_FILTER = 41
        const val REQUEST_DETAILS = 42
    }
}
