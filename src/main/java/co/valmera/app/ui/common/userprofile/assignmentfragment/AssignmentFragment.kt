/*
 * Shows a user's assignments in a swipe-to-refresh list and lets the viewer narrow it with a
 * bottom-sheet filter over batches, courses, a date range and test type. The presenter is injected
 * and attached first. It then loads tabs, batches, courses and filtered assignments, and calls
 * back into the ProfileTabView methods here to fill the list, the two filter adapters or the empty
 * view. Filter choices exist in two layers: what the sheet's widgets and adapters currently show,
 * and the applied sets and date strings that fetchAssignments sends. Apply copies the first layer
 * into the second, while each sheet show and dismiss copies the second back into the widgets, so
 * edits made without Apply are discarded.
 */
package co.valmera.app.ui.common.userprofile.assignmentfragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.R
import databinding.AssignmentBinding
import app.assignment2.AssignmentProfileAdapter
import app.assignment2.BatchFilterAdapter
import app.assignment2.ProfileTabPresenter
import app.assignment2.ProfileTabView
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabFilter
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.utils.DateUtils2
import helpers.AppUtils
import helpers.DateFormatter
import helpers.DeeplinkNavigator

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject

class AssignmentFragment : BaseProfileTabFragment(), ProfileTabView, AssignmentProfileAdapter.OnAssignmentClickListener {


    /**
     * Applied test types, copied from pendingTestTypesSet on Apply; 1 stands for the online box
     * and 2 for the offline box, matching the checkbox listeners below.
     */
    private val selectedTestTypes = HashSet<Int>()
    /**
     * Sent as the list-type argument when batches are fetched; submittedListType below is the one
     * sent when courses are fetched.
     */
    private val assignedListType = 2
    private val submittedListType = 3
    private var assignmentAdapter: AssignmentProfileAdapter? = null
    private var batchesAdapter: BatchFilterAdapter? = null
    private var coursesAdapter: BatchFilterAdapter? = null
    private var batchesRecycler: RecyclerView? = null
    private var coursesRecycler: RecyclerView? = null
    /**
     * A single flag shared by the batch and course Select All buttons; both sections' click
     * handlers, adapter callbacks and show listeners read and write it.
     */
    private var allSelected = false
    private var batchesViewMore: TextView? = null
    private var coursesViewMore: TextView? = null
    private var startDateCalendar: Calendar? = null
    private var endDateCalendar: Calendar? = null
    /**
     * Date bounds in DateFormatter.DATE_FORMAT passed to fetchFilteredAssignments; null when that
     * bound has not been chosen.
     */
    private var startDateString: String? = null
    private var endDateString: String? = null
    /**
     * Per-section restore logic that installShowListener runs together each time the sheet opens.
     */
    private var batchShowListener: DialogInterface.OnShowListener? = null
    private var courseShowListener: DialogInterface.OnShowListener? = null
    private var dateFormat: SimpleDateFormat? = null
    private var offlineTestCheckBox: CheckBox? = null
    private var onlineTestCheckBox: CheckBox? = null
    /**
     * Set by Clear All so the applied values are wiped only if Apply follows; closing the sheet
     * instead keeps them.
     */
    private var clearPending = false
    private var filtersApplied = false


    private lateinit var binding: AssignmentBinding
    /**
     * Which filter sections this tab offers, keyed "Date", "Test", "Batches" and "Course". Only
     * the presence of a key matters, since the stored value is always 1; setupFilterViews reads it
     * with !!, so it must be created before that call.
     */
    private var filterKeys: HashMap<String, Int>? = null

    private lateinit var filterBottomSheet: BottomSheetDialog
    private var filterView: View? = null


    @Inject
    lateinit var presenter: ProfileTabPresenter<ProfileTabView>
    var batchesCountView: TextView? = null
    var coursesCountView: TextView? = null
    private var clearAllButton: Button? = null
    private var headingView: TextView? = null
    private var applyButton: Button? = null
    private var closeIcon: ImageView? = null
    /**
     * Emptied in onDestroyView through clearViewCache.
     */
    private var viewCache7: MutableMap<Int, View> = mutableMapOf()
    /**
     * Snapshot of the batch selection taken when Custom Date is tapped, because the sheet is
     * dismissed while the two date pickers run; it becomes the applied batch set only once an end
     * date is picked.
     */
    private val tempBatchIds = HashSet<Int>()
    private val appliedBatchIds = HashSet<Int>()
    private val appliedCourseIds = HashSet<Int>()
    private var dateLayout: LinearLayout? = null
    /**
     * Stays true until showEmptyState first runs; onRefresh shows the empty view early only after
     * that.
     */
    private var firstLoad: Boolean = true
    /**
     * Test types ticked in the sheet but not yet applied.
     */
    private var pendingTestTypesSet = HashSet<Int>()
    private var testTypeLayout: LinearLayout? = null
    private var timeRadioGroup: RadioGroup? = null

    companion object Factory {
        /**
         * Kept in the companion object, so one saved time option is shared by all instances and
         * outlives any single fragment. It is 0 after clearFilters and -1 after Apply with no
         * radio button checked, since checkedRadioButtonId returns -1 then.
         */
        private var selectedTimeRadioId = 0

        /**
         * Packs metaData as a Parcelable and the Tab as a Gson JSON string under the base class's
         * keys, then attaches them as the fragment's arguments.
         */
        fun newInstance(metaData: MetaData?, tab: Tab): AssignmentFragment {
            val args = Bundle().apply {
                putParcelable(BaseProfileTabFragment.metaDataKey, metaData)
                putString(BaseProfileTabFragment.tabKey, Gson().toJson(tab, Tab::class.java))
            }
            val fragment = AssignmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AssignmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Marks the first load as done, then shows the empty view and empties the adapter.
     */
    override fun showEmptyState() {
        firstLoad = false
        updateEmptyState(false)
        assignmentAdapter?.clear()
    }

    /**
     * View More is shown only above five entries, so six batches show it and five hide it. A null
     * batch name throws at name!!. Calling setupBatchesView again rebinds the section's listeners
     * to the adapter that now holds the data.
     */
    override fun showBatches(batches: ArrayList<BatchProgressModel>) {
        val view = if (batches.size > 5) View.VISIBLE else View.GONE
        batchesViewMore?.visibility = view
        batchesViewMore?.text = getString(R.string.view_more)

        val bottomSheetItemList = batches.map {
            MyBottomSheetDTO(it.name!!, null, it.batchId)
        }

        batchesAdapter?.setBatches(bottomSheetItemList)
        setupBatchesView()
    }

    override fun showLoading() {

        // Sets the flag only when it is off, so repeated calls leave a running spinner as it is.
        if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true

    }

    override fun hideLoading() {
       // Stops the spinner only if it is running.
       if (binding.swipeRefresh != null) {
           if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
       }
    }
    /**
     * Shows the list and replaces the adapter's items; showFilteredAssignments below does exactly
     * the same.
     */
    override fun showAssignments(batches: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setAssignments(batches)
    }

    override fun showFilteredAssignments(batches: ArrayList<AssignmentModel>) {
        updateEmptyState(true)
        assignmentAdapter?.setAssignments(batches)

    }

    /**
     * Same layout logic as showBatches, but the course section is not rebuilt here.
     */
    override fun showCourses(courses: ArrayList<CourseModel>) {
        coursesViewMore?.visibility = if (courses.size > 5) View.VISIBLE else View.GONE
        coursesViewMore?.text = getString(R.string.view_more)
        val courseItems = courses.map { MyBottomSheetDTO(it.name!!, null, it.id) }
        coursesAdapter?.setBatches(courseItems)
    }

    /**
     * Reloads the tabs and drops every filter: resetFilters empties the widgets, clearFilters
     * empties the applied values, and the list header is unmarked.
     */
    private fun onRefresh() {
        presenter.fetchAssignmentTabs(metaData?.userId ?: -1, tab!!.tabCategory)
        resetFilters()
        clearFilters()
        setFilterActive(false)
        // After the first empty result, a refresh shows the empty view until the presenter
        // answers.
        if (!firstLoad) updateEmptyState(false)
    }

    /**
     * The order matters. The presenter is attached before anything uses it, and a null tab stops
     * setup right after that, leaving no listeners or adapters. filterKeys is created before
     * applySubTabFilters and setupFilterViews use it. The sheet is built before the list adapter
     * whose filter entry opens it.
     */
    override fun initViews(view: View) {
        attachPresenter()
        if (tab == null) return
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        batchesAdapter = BatchFilterAdapter()
        coursesAdapter = BatchFilterAdapter()
        filterKeys = HashMap()
        tab?.filters?.let { applySubTabFilters(it) }
        if (tab?.filters==null)
        // assignmentAdapter does not exist yet, so this call changes nothing; the call after the
        // adapter is created is the one that reaches the header.
        setFilterActive(false)
        setupFilterViews()
        // The radio listener and the date pickers format dates through these calendars and this
        // format.
        startDateCalendar = Calendar.getInstance()
        endDateCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateFormatter.DATE_FORMAT, Locale.getDefault())
        // Tapping the filter entry in the list opens the filter sheet
        assignmentAdapter = AssignmentProfileAdapter { showFilterSheet() }.apply {
            setCallback(this@AssignmentFragment)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = assignmentAdapter
        // Runs onPermissionsRevoked when the base class reports permissionsRequested and touch is
        // not yet locked. That call locks touch, so the condition is false afterwards.
        if (permissionsRequested && !touchLocked){
            onPermissionsRevoked()
        }
        setFilterActive(false)
        fetchBatches()
        fetchCourses()
    }

    /**
     * Marks or unmarks the list adapter's header; does nothing while assignmentAdapter is still
     * null.
     */
    private fun setFilterActive(isActive: Boolean) {
        assignmentAdapter?.setHeaderSelected(isActive)
    }

    @SuppressLint("SetTextI18n")
    private fun updateEmptyState(hasData: Boolean) {
        if (hasData) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        } else {
            binding.emptyState.root.visibility = View.VISIBLE
            if (hasActiveFilters()) binding.recyclerView.visibility = View.VISIBLE else binding.recyclerView.visibility = View.GONE

            if (!hasActiveFilters()) {
                binding.emptyState.image.setImageDrawable(AppUtils.getDrawableCompat(R.drawable.empty_state_drawable, context))
                if (presenter.isTutor()) {
                    var text =
                        "${metaData?.name}${getString(R.string.has_not_sumitted_any_assignment)}"
                    binding.emptyState.text.text = text
                    text = "${metaData?.name}${getString(R.string.has_not_assigned_assignment)}"
                    binding.emptyState.text.text = text
                } else
                    if(presenter.isParent())
                    {
                        binding.emptyState.text.text = getString(R.string.your_ward_has_not_assigned_assignment)
                    }
                else
                    {binding.emptyState.text.text = getString(R.string.studentnotSubmittedAssignment)
                binding.emptyState.text.text = getString(R.string.studentnotSubmittedAssignments)}
            } else {
                binding.emptyState.text.text = getString(R.string.your_filters_returned_no_results)
                binding.emptyState.image.setImageDrawable(AppUtils.getDrawableCompat(R.drawable.filtered_empty_state, context))
            }
        }
    }


    private fun fetchCourses(){
        // The user id falls back to -1 when metaData is null; the same fallback appears in every
        // presenter call here.
        presenter.fetchCourses(metaData?.userId ?: -1, submittedListType)
    }

    private fun fetchBatches(){
        presenter.fetchBatches(metaData?.userId ?: -1, assignedListType)
    }

    /**
     * Reloads the tabs, then locks touch through the base class's setTouchLocked.
     */
    override fun onPermissionsRevoked() {
        presenter.fetchAssignmentTabs(metaData?.userId ?: -1, tab!!.tabCategory)
        setTouchLocked(true)
    }

    /**
     * design_bottom_sheet is the Material dialog's sheet container; setting its behavior to
     * STATE_EXPANDED opens the sheet at full height. If the container is not found, the call does
     * nothing.
     */
    private fun expandFilterSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val containerSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = if (containerSheet != null) BottomSheetBehavior.from(containerSheet) else null
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Keeps pendingTestTypesSet in step with the boxes whenever their checked state changes,
     * including changes made in code by restoreTestTypeChecks and resetFilters.
     */
    private fun bindTestTypeCheckBoxes() {
        onlineTestCheckBox?.setOnCheckedChangeListener { _, b -> if (b) pendingTestTypesSet.add(1) else pendingTestTypesSet.remove(1) }
        offlineTestCheckBox?.setOnCheckedChangeListener { _, b -> if (b) pendingTestTypesSet.add(2) else pendingTestTypesSet.remove(2) }
    }

    /**
     * Any applied batch, course or test type, or any saved time option above 0, counts as active.
     * The header is also updated as a side effect, so callers use this both as a query and to
     * refresh the header.
     */
    private fun hasActiveFilters(): Boolean {
        if (appliedBatchIds.size>0 || selectedTimeRadioId>0 || appliedCourseIds.size>0 || (selectedTestTypes.size>0)){
            setFilterActive(true)
            return true
        }
        setFilterActive(false)
        return false
    }
    /**
     * initFilterSheet runs first because every section looks its views up in filterView. A section
     * is set up only when applySubTabFilters added its key.
     */
    private fun setupFilterViews() {
            initFilterSheet()
         if(filterKeys?.containsKey("Course")!!)  setupCoursesView()
         if(filterKeys?.containsKey("Date")!!)  setupDateFilter()
         if(filterKeys?.containsKey("Batches")!!)
         {
             setupBatchesView()
         }
         if(filterKeys?.containsKey("Test")!!) setupTestTypeFilter()

    }

    /**
     * filterBottomSheet is lateinit and is only set by initFilterSheet, which initViews runs
     * before creating the adapter whose callback calls this.
     */
    private fun showFilterSheet() {
        logFilterEvent("ProfileAssignmentFilterClick")
        filterBottomSheet.show()
    }

    private fun logFilterEvent(eventName: String) {
        metaData?.userId
    }

    /**
     * Maps each filter key's prefix to a section name, so several keys with the same prefix just
     * set the same entry. A null key throws at !!. An empty list unmarks the header and leaves the
     * map empty, so no section is shown.
     */
    private fun applySubTabFilters(subTabsFilters: ArrayList<SubTabFilter>) {
        if (subTabsFilters.isEmpty()){
            setFilterActive(false)
            return
        }
        subTabsFilters.forEach { filter ->
            if (filter.key?.startsWith("dateRange")!!) filterKeys?.put("Date", 1)
            if (filter.key?.startsWith("testType")!!) filterKeys?.put("Test", 1)
            if (filter.key?.startsWith("batchIdColl")!!) filterKeys?.put("Batches", 1)
            if (filter.key?.startsWith("courses")!!) filterKeys?.put("Course", 1)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setupCoursesView() {
        val coursesLayout = filterView?.findViewById<LinearLayout>(R.id.courses_layout)!!
        coursesLayout.visibility = View.VISIBLE
        val coursesSelectAllButton = filterView?.findViewById<TextView>(R.id.tv_courses_select_all)
        coursesSelectAllButton?.setOnClickListener {
            if (allSelected) {
                // Handler().post defers the adapter change to a later pass of the main looper,
                // while the label and flag change at once.
                Handler().post {
                    coursesAdapter?.deselectAll()
                }
                coursesSelectAllButton.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post {
                    coursesAdapter?.selectAll()
                }
                coursesSelectAllButton.text = getString(R.string.deselect_all)
                allSelected = true
            }
        }
        coursesAdapter?.setInteraction(object : BatchFilterAdapter.BatchSelectionListener {
            override fun onAllSelectionChanged(isAllSelected: Boolean) {
                if (isAllSelected) {
                    // Keeps the shared flag in line with the adapter when the user ticks or
                    // unticks every course one by one.
                    allSelected = true
                    coursesSelectAllButton?.text = getString(R.string.unselect_all)
                } else {
                    allSelected = false
                    coursesSelectAllButton?.text = getString(R.string.select_all)
                }

            }

            override fun onSelectionCountChanged(selectedCount: Int) {
                // The count follows the live selection; the show listener resets it to the applied
                // count.
                coursesCountView?.text = DateUtils2.getCoursesCountText(requireContext(), selectedCount)
            }

        })
        coursesRecycler = filterView?.findViewById(R.id.rv_courses)
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // the sheet.
        coursesRecycler?.isNestedScrollingEnabled = false
        coursesRecycler?.adapter = coursesAdapter

        coursesViewMore = filterView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        // Picks the next label by comparing the current text to "VIEW MORE": that text switches to
        // view_less, and any other text switches to view_more. Then the adapter's expanded state
        // is toggled.
        coursesViewMore!!.setOnClickListener {
            val viewMoreTextId: Int
            if (coursesViewMore?.text.toString() == "VIEW MORE") {
                viewMoreTextId = R.string.view_less
            } else {
                viewMoreTextId = R.string.view_more
            }
            coursesViewMore?.text= getString(viewMoreTextId)
            coursesAdapter?.toggleExpanded()
        }
        // A dialog keeps one show listener, so installShowListener sets one that runs both
        // sections'. Each time the sheet opens it resets the course list to the last saved ids and
        // collapses it.
        courseShowListener = DialogInterface.OnShowListener {
            if (allSelected) coursesSelectAllButton?.text = getString(R.string.deselect_all)
            else coursesSelectAllButton?.text = getString(R.string.select_all)
            coursesAdapter?.clearSelection()
            coursesAdapter?.restoreSelectedBatches(appliedCourseIds)

            // Collapses the list if it is expanded, so a reopened sheet starts short and matches
            // the view_more label set next.
            if(coursesAdapter?.isExpanded!!) coursesAdapter?.toggleExpanded()
            coursesViewMore?.text =  getString(R.string.view_more)
            coursesCountView?.text = DateUtils2.getCoursesCountText(requireContext(), appliedCourseIds.size)
        }
        installShowListener()
    }

    /** The sheet holds one show listener; it runs both sections' restores, whichever section was built last. */
    private fun installShowListener() {
        filterBottomSheet.setOnShowListener { dialog ->
            batchShowListener?.onShow(dialog)
            courseShowListener?.onShow(dialog)
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun setupBatchesView() {

            val batchesLayout = filterView?.findViewById<LinearLayout>(R.id.batches_layout)!!
                batchesLayout.visibility = View.VISIBLE
            // Handle "Select All" functionality
            val selectAllButton = filterView?.findViewById<TextView>(R.id.tv_select_all)
                selectAllButton?.setOnClickListener {
                    if (allSelected) {
                        Handler().post {
                            batchesAdapter?.deselectAll()
                        }

                        selectAllButton.text = getString(R.string.select_all)
                        allSelected = false
                    } else {
                        Handler().post {
                        batchesAdapter?.selectAll()
                        }
                        selectAllButton.text = getString(R.string.deselect_all)
                        allSelected = true
                    }
                }

            // Set interaction for batches adapter
            batchesAdapter?.setInteraction(object :
                BatchFilterAdapter.BatchSelectionListener {
                override fun onAllSelectionChanged(isAllSelected: Boolean) {
                    allSelected = isAllSelected
                    if (isAllSelected) {
                        selectAllButton?.text = getString(R.string.unselect_all)
                    } else {
                        selectAllButton?.text = getString(R.string.select_all)
                    }
                }

                override fun onSelectionCountChanged(selectedCount: Int) {
                    batchesCountView?.text = DateUtils2.getBatchesCountText(requireContext(), selectedCount)
                }
            })

            // Setup the recycler view for batches
            batchesRecycler = filterView?.findViewById(R.id.rv_Batches)
            batchesRecycler?.isNestedScrollingEnabled = false
            batchesRecycler?.adapter = batchesAdapter

            // Handle "View More/Less" functionality
            batchesViewMore = filterView?.findViewById<TextView>(R.id.tv_view_more_less)!!
            batchesViewMore!!.setOnClickListener {
                batchesViewMore?.text = if (batchesViewMore!!.text.toString() == "VIEW MORE") {
                    getString(R.string.view_less)
                } else {
                    getString(R.string.view_more)
                }
                batchesAdapter?.toggleExpanded()
            }
            // Show listener for batches filter bottom sheet
            batchShowListener = DialogInterface.OnShowListener {
                if (allSelected) {
                    selectAllButton?.text = getString(R.string.deselect_all)
                } else {
                    selectAllButton?.text = getString(R.string.select_all)
                }
                batchesAdapter?.clearSelection()
                batchesAdapter?.restoreSelectedBatches(appliedBatchIds)
                // Collapses an expanded list, as in the course section.
                if (batchesAdapter?.isExpanded!!) batchesAdapter?.toggleExpanded()
                try {
                    // Also puts the radio group back to the saved option, so a time option changed
                    // without Apply is undone on reopening.
                    timeRadioGroup?.check(selectedTimeRadioId)
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }

                batchesViewMore?.text = getString(R.string.view_more)
                batchesCountView?.text = DateUtils2.getBatchesCountText(requireContext(), appliedBatchIds.size)
            }
            installShowListener()
        // Close button functionality
        closeIcon?.setOnClickListener { filterBottomSheet.dismiss() }
    }
    @SuppressLint("SetTextI18n")
    private fun setupDateFilter() {
        dateLayout?.visibility = View.VISIBLE
        timeRadioGroup?.setOnCheckedChangeListener{ _, i ->
            when (i){
                R.id.radio_btn_zero ->{
                    startDateString = null
                    endDateString = null
                }
                R.id.radio_btn_one ->{
                    startDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                    endDateCalendar?.timeInMillis = System.currentTimeMillis()
                    // Only the start is formatted; endDateCalendar is moved to now but
                    // endDateString stays null.
                    startDateString = dateFormat?.format(startDateCalendar?.time)
                    endDateString = null
                }
                R.id.radio_btn_two ->{
                    startDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                    endDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateString = dateFormat?.format(startDateCalendar?.time)
                    endDateString = null
                }
                R.id.radio_btn_1_month ->{
                    startDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                    endDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateString = dateFormat?.format(startDateCalendar?.time)
                    endDateString = null
                }
                R.id.radio_btn_3_months ->{
                    startDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                    endDateCalendar?.timeInMillis = System.currentTimeMillis()
                    startDateString = dateFormat?.format(startDateCalendar?.time)
                    endDateString = null
                }
            }
        }
        val day1Button = filterView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val day7Button = filterView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val customDateButton = filterView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val lastMonth1Button = filterView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val lastMonth3Button = filterView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

        headingView?.text = getString(R.string.filter)
        day1Button?.text = getString(R.string.last_7_days)
        day7Button?.text = getString(R.string.last_14_days)
        lastMonth1Button?.text = getString(R.string.last_1_month)
        lastMonth3Button?.text = getString(R.string.last_3_months)


        customDateButton?.text = getString(R.string.custom_date)
        // Before the sheet closes, copies the current batch selection into tempBatchIds and starts
        // the picker chain with this button's id, so that id can be saved as the time option once
        // an end date is picked.
        customDateButton?.setOnClickListener {
            tempBatchIds.clear()
            batchesAdapter?.selectedBatchIds?.let { ids -> tempBatchIds.addAll(ids) }
            showStartDatePicker(it.id)
            filterBottomSheet.dismiss()
        }
        try {
            // Checking the saved option also fires the listener above, which recomputes the dates
            // from the current time.
            timeRadioGroup?.check(selectedTimeRadioId)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Opens on today, with the minimum set to the chosen start and the maximum set to now, so the
     * end cannot come before the start or lie in the future.
     */
    private fun showEndDatePicker(id: Int) {
        val dialog = DatePickerDialogFragment()
        dialog.setHeader(getString(R.string.end_date))
        val currentDate = Calendar.getInstance()
        dialog.setDate(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DAY_OF_MONTH])
        dialog.setMinDate(startDateCalendar!!.timeInMillis)
        dialog.setMaxDate(System.currentTimeMillis())
        dialog.setListener { year, month, dayOfMonth ->
            endDateCalendar?.set(Calendar.YEAR, year)
            endDateCalendar?.set(Calendar.MONTH, month)
            endDateCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            startDateString = dateFormat?.format(startDateCalendar?.time)
            endDateString = dateFormat?.format(endDateCalendar?.time)
            // Applies the custom range without Apply: it saves the option id, replaces the applied
            // batches with the snapshot, marks the header and fetches. Applied courses and test
            // types keep their current values.
            selectedTimeRadioId = id
            appliedBatchIds.clear()
            appliedBatchIds.addAll(tempBatchIds)
            setFilterActive(true)
            fetchAssignments()
        }
        val fragmentManager = fragmentManager
        dialog.show(fragmentManager!!, DatePickerDialogFragment.TAG)
    }

    /**
     * Allows any date from the epoch up to now; picking one stores it in startDateCalendar and
     * opens the end picker.
     */
    private fun showStartDatePicker(id: Int) {
        val dialog = DatePickerDialogFragment()
        dialog.setHeader(getString(R.string.start_date))
        val currentDate = Calendar.getInstance()
        dialog.setDate(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DAY_OF_MONTH])
        dialog.setMinDate(0)
        dialog.setMaxDate(System.currentTimeMillis())
        dialog.setListener { year, month, dayOfMonth ->
            startDateCalendar?.set(Calendar.YEAR, year)
            startDateCalendar?.set(Calendar.MONTH, month)
            startDateCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            showEndDatePicker(id)
        }
        val fragmentManager = fragmentManager
        dialog.show(fragmentManager!!, DatePickerDialogFragment.TAG)
    }


    private fun setupTestTypeFilter() {
        testTypeLayout?.visibility = View.VISIBLE
        // These update the staged set on click. They also fire the change listener in
        // bindTestTypeCheckBoxes, which updates the staged set.
        offlineTestCheckBox?.setOnClickListener {
            if (offlineTestCheckBox!!.isChecked) {
                pendingTestTypesSet.add(2)
            } else {
                pendingTestTypesSet.remove(2)
            }
        }
        onlineTestCheckBox?.setOnClickListener {
            if (onlineTestCheckBox!!.isChecked) {
                pendingTestTypesSet.add(1)
            } else {
                pendingTestTypesSet.remove(1)
            }
        }
    }

        override fun onDestroyView() {
            super.onDestroyView()
                this.clearViewCache()
            }

        /**
         * Empties the view cache; onDestroyView calls this after the base class's teardown.
         */
        override fun clearViewCache() {
            viewCache7.clear()
        }

    @SuppressLint("InflateParams")
    private fun initFilterSheet() {
        // Inflated without a parent because setContentView below makes it the dialog's content;
        // context!! throws if the fragment is not attached.
        filterView = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)
        filterBottomSheet = BottomSheetDialog(context!!)

        dateLayout = filterView?.findViewById(R.id.ll_date)
        timeRadioGroup = filterView?.findViewById(R.id.rg_time_group)
        closeIcon = filterView?.findViewById(R.id.iv_close)
        headingView = filterView?.findViewById(R.id.tv_heading)
        batchesCountView = filterView?.findViewById(R.id.tv_batches_count)
        coursesCountView = filterView?.findViewById(R.id.tv_Courses_count)
        applyButton = filterView?.findViewById(R.id.btn_apply_payment_filter)
        clearAllButton = filterView?.findViewById(R.id.tv_clear_all_button)
        testTypeLayout = filterView?.findViewById(R.id.testTypeHolder)
        offlineTestCheckBox = filterView?.findViewById(R.id.chk_offlinetest)
        onlineTestCheckBox = filterView?.findViewById(R.id.chk_onlinetest)
        // Expands the sheet on show. installShowListener replaces this listener when a batch or
        // course section is set up.
        filterBottomSheet.setOnShowListener { dialog: DialogInterface ->
            expandFilterSheet(dialog)
        }
        bindTestTypeCheckBoxes()
        clearAllButton?.setOnClickListener {
                onClearFilterClicked()
        }
        closeIcon?.setOnClickListener {
            onFilterDismissClicked()
        }
        applyButton?.setOnClickListener {
            onApplyFilterClicked()
        }
        // Runs on every dismissal, including after Apply and Custom Date.
        filterBottomSheet.setOnDismissListener {
            onFilterDismissed()

        }
        filterBottomSheet.setContentView(filterView!!)
    }

    private fun onFilterDismissClicked() = filterBottomSheet.dismiss()

    /**
     * Puts the widgets back to the applied state: the radio group to the saved id, and the test
     * boxes to selectedTestTypes. The staged set is cleared first; the change listeners refill it
     * only for boxes whose state actually changes. Apply rebuilds it from the boxes anyway.
     */
    private fun onFilterDismissed() {
            try {
                timeRadioGroup?.check(selectedTimeRadioId)
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        pendingTestTypesSet.clear()
        restoreTestTypeChecks()
    }

    private fun updateFilterState(){
        // With nothing active, the dates are nulled before the fetch, so no stale range is sent.
        if (!hasActiveFilters()) {
            endDateString = null
            startDateString = null
        }
        fetchAssignments()
    }

    /**
     * Sends only the applied values, never the sheet's unapplied ones; tab!! throws if tab is
     * null.
     */
    private fun fetchAssignments() {
        presenter.fetchFilteredAssignments(
            metaData?.userId ?: -1,
            tab!!.tabCategory,
            appliedBatchIds,
            appliedCourseIds,
            startDateString,
            endDateString,
            selectedTestTypes
        )
    }

    private fun restoreTestTypeChecks() {
        onlineTestCheckBox?.isChecked = selectedTestTypes.contains(1)
        offlineTestCheckBox?.isChecked = selectedTestTypes.contains(2)
    }

    /**
     * If Clear All was pressed, the old applied values are dropped first. Then the boxes become
     * selectedTestTypes and the checked radio id is saved, with -1 when none is checked, which
     * clears the dates. The adapter selections become the applied id sets. Finally the header is
     * updated, the list is fetched and the sheet closes; its dismiss listener then restores the
     * widgets from the values just applied.
     */
    private fun onApplyFilterClicked() {

        if (clearPending) clearFilters()
        readTestTypeSelection()
        selectedTestTypes.apply {
            clear()
            for (testType in pendingTestTypesSet) add(testType)
        }
        filtersApplied = true
        selectedTimeRadioId = timeRadioGroup?.checkedRadioButtonId!!
        if (selectedTimeRadioId <= 0) {
            startDateString = null
            endDateString = null
        }
        appliedBatchIds.clear()
        batchesAdapter?.selectedBatchIds?.let { appliedBatchIds.addAll(it) }
        appliedCourseIds.clear()
        coursesAdapter?.selectedBatchIds?.let { appliedCourseIds.addAll(it) }
        hasActiveFilters()
        updateFilterState()
        filterBottomSheet.dismiss()
    }

    /**
     * At Apply the boxes themselves decide the staged set, whatever the change listeners left in
     * it.
     */
    private fun readTestTypeSelection() {
        pendingTestTypesSet.clear()
        if (onlineTestCheckBox?.isChecked!!) pendingTestTypesSet.add(1)
        if (offlineTestCheckBox?.isChecked!!) pendingTestTypesSet.add(2)
    }

    /**
     * Touches only the applied values, not the widgets.
     */
    private fun clearFilters() {
        appliedCourseIds.clear()
        appliedBatchIds.clear()
        selectedTestTypes.clear()
        selectedTimeRadioId = 0
        clearPending = false
        startDateString = null
        endDateString = null
    }

    /**
     * The widgets clear at once, but the applied values clear only when Apply follows; if the
     * sheet is closed instead, the show listeners bring back the applied selection.
     */
    private fun onClearFilterClicked() {
        clearPending = true
        resetFilters()
    }

    /**
     * Widget-only reset: the adapter selections, both the checked and the selected state of each
     * box, and the radio group, whose clearCheck makes checkedRadioButtonId return -1.
     */
    private fun resetFilters() {
        batchesAdapter?.clearSelection()
        coursesAdapter?.clearSelection()
        offlineTestCheckBox?.isChecked = false
        offlineTestCheckBox?.isSelected = false
        onlineTestCheckBox?.isChecked = false
        onlineTestCheckBox?.isSelected = false
            try {
                timeRadioGroup?.clearCheck()
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
    }

    /**
     * Opens the assignment's deeplink when it has one; with no deeplink, the tap does nothing.
     */
    override fun onAssignmentClick(assignmentModel: AssignmentModel) {
        assignmentModel.deeplink?.let {deeplink->
            DeeplinkNavigator.openDeeplink(requireContext(), deeplink, null)
        }
    }
    /**
     * Injection must come first because presenter is lateinit and any earlier use throws.
     */
    private fun attachPresenter(){
       createComponent()?.injectAssignmentFragment(this)
        presenter.attachView(this)

    }
}
