/*
 * Shows one user's test performance list and lets the viewer narrow it with a bottom-sheet filter
 * over batches, courses, a date range and test types. When the view is set up, the fragment asks
 * the presenter for the unfiltered list. It reads the sub-tab's filter keys to decide which sheet
 * sections to build, and requests batch and course lists whose arrival callbacks fill the
 * selectable adapters and wire those sections. Edits in the sheet stay in its checkboxes, radio
 * group and adapters until Apply copies them into the applied sets and dates and asks the
 * presenter for a filtered list. Show and dismiss listeners reset the sheet's widgets from that
 * applied state, and the presenter answers through showPerformance, showEmptyState and the refresh
 * methods.
 */
package co.valmera.app.ui.common.userprofile.performancefragment.childfragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PerformanceFragmentBinding2
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.SubTabFilter
import co.valmera.app.data.model.studentprofile.SubTabs
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.valmera.app.ui.common.userprofile.base.BaseProfileTabFragment
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import helpers.AppUtils
import helpers.DateFormatter
import di.payment.ViewUtils
import app.di.performance.PerformancePresenterContract
import app.di.performance.ProfilePerformanceAdapter
import app.di.performance.ProfilePerformanceView
import app.di.performance.SelectableListAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the presenter's ProfilePerformanceView. metaData, tab and subTab are not declared here;
 * they come from the base class, fed by the arguments that newInstance builds.
 */
class PerformanceChildFragment : BaseProfileTabFragment(), ProfilePerformanceView {

    /**
     * Created in setupFilterSheet. showFilterSheet and installShowListener use it, so
     * setupFilterSections must run before the sheet can be opened, and initViews ensures that.
     */
    private lateinit var filterBottomSheet: BottomSheetDialog
    private var sheetView: View? = null
    @Inject
    lateinit var presenter: PerformancePresenterContract<ProfilePerformanceView>
    private lateinit var binding: PerformanceFragmentBinding2
    /**
     * Keys "Date", "Test", "Batches" and "Course" are put here by applyFilterKeys; only their
     * presence is checked. It is created in initViews, and the non-null assertions in
     * setupFilterSections depend on that.
     */
    private var filterTypes: HashMap<String, Int>? = null
    /**
     * startCalendar holds either the preset start or the picked custom start. endCalendar is read
     * only by the custom end-date picker when it formats endDate.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null
    private var dateFormat: SimpleDateFormat? = null
    private var dateRadioGroup: RadioGroup? = null
    private var closeButton: ImageView? = null
    private var batchesViewMore: TextView? = null
    private var coursesViewMore: TextView? = null
    private var headingText: TextView? = null
    var batchesCountText: TextView? = null
    var coursesCountText: TextView? = null
    private var applyButton: Button? = null
    private var clearAllButton: Button? = null
    private var batchAdapter: SelectableListAdapter? = null
    private var courseAdapter: SelectableListAdapter? = null
    private var testTypeHolder: LinearLayout? = null
    private var dateLayout: LinearLayout? = null
    private var offlineCheck: CheckBox? = null
    private var onlineCheck: CheckBox? = null
    private var practiceCheck: CheckBox? = null
    private var subjectiveCheck: CheckBox? = null
    private var childViewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * A single flag drives the labels of both the batch and the course select-all buttons. It is
     * set by those buttons and by the adapters' onSelectAllChanged callbacks.
     */
    private var allSelected: Boolean = false
    private var batchesRecycler: RecyclerView?=null
    private var coursesRecycler: RecyclerView?= null
    /**
     * Kept as fields so that installShowListener can run whichever of the two section restores
     * exist when the sheet is shown.
     */
    private var batchShowListener: DialogInterface.OnShowListener? = null
    private var courseShowListener: DialogInterface.OnShowListener? = null

    /**
     * Filled with the batch selection when the custom-date option is tapped, and applied when the
     * end date is picked.
     */
    private val savedBatchIds = HashSet<Int>()
    private val savedCourseIds = HashSet<Int>()
    /**
     * The applied batch ids sent with every filtered fetch. Each batch show listener also pushes
     * them back into batchAdapter, so reopening the sheet shows what was last applied.
     */
    private val selectedBatchIds = HashSet<Int>()
    private val selectedCourseIds = HashSet<Int>()
    /**
     * Applied test-type codes, using the same codes the checkbox listeners add: online 1, offline
     * 2, practice 3, plus the Subjective constant.
     */
    private val testTypeFilter = HashSet<Int>()
    /**
     * Both dates are formatted with DateFormatter.DATE_FORMAT. A preset option sets only startDate
     * and leaves endDate null; the custom pickers set both.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    // True while the unfiltered performance list is being loaded
    private var isUnfilteredFetch = false
    /**
     * Set by Clear all and reset to false on every sheet show. If it is still true at Apply, the
     * applied state is wiped before being rebuilt from the widgets.
     */
    private var isFilterCleared = false
    /**
     * Passed as the category argument of presenter.fetchBatches.
     */
    private val batchCategory = 2
    private var profileAdapter: ProfilePerformanceAdapter? = null
    // Test types ticked in the sheet, copied into testTypeFilter on apply
    private val pendingTestTypes = HashSet<Int>()

    /**
     * Called from onCreateView before the root is returned. presenter is lateinit, so any
     * presenter call made before this throws.
     */
    fun injectDependencies() {
        createComponent()?.injectPerformanceChildFragment(this)
        presenter.onAttach(this)
    }

    /**
     * Order matters here: the collections and adapters are created before the first fetch,
     * filterTypes is filled from the sub-tab, and only then are the sheet sections built from it.
     */
    override fun initViews(view: View) {
        // Pull-to-refresh clears the sheet's widgets and reloads without filters. The applied sets
        // are left as they are, but isUnfilteredFetch is now true, so the next sheet show resets
        // the widgets again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            isUnfilteredFetch = true
            resetFilterViews()
            setAdapterHeaderVisible(false)
            loadPerformance()
        }

        filterTypes = HashMap()
        courseAdapter = SelectableListAdapter()
        batchAdapter = SelectableListAdapter()
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat(DateFormatter.DATE_FORMAT, Locale.getDefault())

        loadPerformance()

        // A null filter list hides the list header. An empty list is handled inside
        // applyFilterKeys, which also hides it.
        subTab?.filters?.let { applyFilterKeys(it) }
        if (subTab?.filters == null) setAdapterHeaderVisible(false)

        // Runs last because it reads the filterTypes map that applyFilterKeys has just filled.
        setupFilterSections()
    }

    @SuppressLint("SetTextI18n")
    override fun showEmptyState() {
        binding.emptyStateLayout.root.visibility = View.VISIBLE
        binding.rvPerformance.visibility = View.VISIBLE
        val hasFilters = updateFilterVisibility()
        if (!hasFilters) {
            binding.emptyStateLayout.ivEmptyState.setImageDrawable(AppUtils.getDrawable(R.drawable.empty_performance_tab, context))
            when {
                presenter.isTutor() -> {
                    binding.emptyStateLayout.tvEmptyStateTitle.text = run {
                        metaData?.name.toString() + getString(R.string.has_not_attempted_any_test_yet)
                    }
                }
                presenter.isParent() -> binding.emptyStateLayout.tvEmptyStateTitle.text = getString(R.string.your_ward_hasnt_attempted_any_test)
                else -> binding.emptyStateLayout.tvEmptyStateTitle.setText(R.string.student_title_performance_empty_state)
            }
            binding.emptyStateLayout.tvEmptyStateSubtitle.setText(R.string.student_subtitle_performance_empty_state)
        } else {
            binding.emptyStateLayout.tvEmptyStateTitle.text = getString(R.string.your_filters_returned_no_results_pull_down_refresh)
            binding.emptyStateLayout.tvEmptyStateSubtitle.text = ""
            binding.emptyStateLayout.ivEmptyState.setImageDrawable(AppUtils.getDrawable(R.drawable.filtered_empty_state, context))
        }
    }

    private fun setAdapterHeaderVisible(visible: Boolean) {
        profileAdapter?.setHeaderVisible(visible)
    }

    /**
     * Builds a new adapter for every response. The boolean argument is true only when subTab's id
     * is 2, and the lambda opens the filter sheet when the adapter reports a tap on its filter
     * control.
     */
    override fun showPerformance(performanceResponseModel: PerformanceResponseModel) {

        showPerformanceContent()
        profileAdapter = ProfilePerformanceAdapter(
            context,
            performanceResponseModel.data.performanceData,
            subTab != null && subTab?.id == 2
        ) {
            showFilterSheet(it)
        }

        profileAdapter?.setCallback(object : ProfilePerformanceAdapter.ProfileAdapterCallback {

        })
        // Only online, subjective and practice tests with a non-empty solutionUrl open the
        // solution page in CMSWebviewActivity; offline tests and items without a URL do nothing.
        profileAdapter?.setItemClickListener(object : ProfilePerformanceAdapter.OnItemClickListener {
            override fun onItemClicked(item: StudentBatchTest) {
                if (item != null && item.testType != AppConstants.TestType.Offline.value) {
                    if (item.testType == AppConstants.TestType.Online.value || item.testType == AppConstants.TestType.Subjective.value|| item.testType == AppConstants.TestType.Practice.value) {
                        if (ViewUtils.isNotEmpty(item.solutionUrl))
                            startActivity(
                                Intent(requireContext(), CMSWebviewActivity::class.java)
                                    .putExtra("PARAM_CMS_URL", item.solutionUrl)
                            )
                    }
                }
            }
        })
        binding.rvPerformance.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPerformance.adapter = profileAdapter

        // Only a filtered response re-checks the header against the applied filters. An unfiltered
        // one leaves the new adapter's header as it was constructed.
        if (!isUnfilteredFetch) {
            updateFilterVisibility()
        }

        // An empty list clears the adapter and falls back to the empty state, which keeps the
        // RecyclerView visible alongside the empty layout.
        if (performanceResponseModel.data.performanceData.size <= 0) {
            profileAdapter?.clear()
            showEmptyState()
        }
    }

    private fun showPerformanceContent() {
        binding.emptyStateLayout.root.visibility = View.GONE
        binding.rvPerformance.visibility = View.VISIBLE
    }

    /**
     * Returns true when any filter is applied. For example, with only testTypeFilter = {1} it
     * returns true and shows the header; with everything empty and selectedDateRadioId 0 or -1 it
     * returns false and hides it.
     */
    private fun updateFilterVisibility(): Boolean {
        val hasSelections =
            selectedBatchIds.size > 0 || selectedCourseIds.size > 0 ||
                selectedDateRadioId > 0 || testTypeFilter.size > 0
        if (!hasSelections) {
            setAdapterHeaderVisible(false)
        } else {
            setAdapterHeaderVisible(true)
        }
        return hasSelections
    }

    /**
     * When nothing is applied, the dates are nulled so that a stale range is not sent with the
     * request.
     */
    private fun applyFilters() {
        if (!updateFilterVisibility()) {
            startDate = null
            endDate = null
        }
        loadFilteredPerformance()
    }

    private fun trackFilterEvent(eventName: String) {
        metaData?.userId
    }

    /**
     * Showing the sheet fires the installed show listener, which resets the batch and course
     * sections from the applied state.
     */
    private fun showFilterSheet(position: Int) {
        trackFilterEvent("ProfilePerformanceCourseFilterClick")
        filterBottomSheet.show()
    }

    /**
     * Puts the applied test types back on the checkboxes. Each change fires the checked-change
     * listeners from setTestTypeListeners. Apply rebuilds pendingTestTypes through
     * syncPendingTestTypes anyway, so whatever the set holds in between never reaches a request.
     */
    private fun restoreTestTypeChecks() {
        onlineCheck?.isChecked = testTypeFilter.contains(1)
        offlineCheck?.isChecked = testTypeFilter.contains(2)
        practiceCheck?.isChecked = testTypeFilter.contains(3)
        subjectiveCheck?.isChecked = testTypeFilter.contains(AppConstants.TestType.Subjective.value)
    }

    /**
     * Resets only the sheet's widgets, not the applied sets. Unchecking the boxes removes their
     * codes from pendingTestTypes through the checked-change listeners, and clearing the radio
     * group fires its listener with -1, which matches no branch.
     */
    private fun resetFilterViews() {
        batchAdapter?.clearSelection()
        courseAdapter?.clearSelection()
        offlineCheck?.isChecked = false
        offlineCheck?.isSelected = false
        onlineCheck?.isChecked = false
        onlineCheck?.isSelected = false
        practiceCheck?.isChecked = false
        practiceCheck?.isSelected = false
        subjectiveCheck?.isChecked = false
        subjectiveCheck?.isSelected = false
        try {
            dateRadioGroup?.clearCheck()
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * Used by Apply after Clear all. The applied values are then refilled from the already-cleared
     * widgets, so batches, test types and the date option all end up empty.
     */
    private fun clearFilterState() {
        savedCourseIds.clear()
        selectedBatchIds.clear()
        testTypeFilter.clear()
        selectedDateRadioId = 0
        startDate = null
        endDate = null
    }

    /**
     * The sheet is built first. Date and test-type sections are wired now, while the course and
     * batch sections are wired later, when the presenter returns their lists through showCourses
     * and showBatchFilterSheet.
     */
    private fun setupFilterSections() {
        setupFilterSheet()
        if (filterTypes?.containsKey("Course")!!) {
            loadCourses()
        }
        if (filterTypes?.containsKey("Date")!!) {
            setupDateFilterViews()
        }
        if (filterTypes?.containsKey("Batches")!!) {
            loadBatches()
        }
        if (filterTypes?.containsKey("Test")!!) {
            setupTestTypeViews()
        }
    }

    /**
     * The layout is inflated without a parent and set as the dialog's content once all views are
     * looked up and listeners attached.
     */
    private fun setupFilterSheet() {
        filterBottomSheet = BottomSheetDialog(requireContext())

        sheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_assignment_filters, null)
        dateLayout = sheetView?.findViewById(R.id.ll_date)
        dateRadioGroup = sheetView?.findViewById(R.id.rg_time_group)
        closeButton = sheetView?.findViewById(R.id.iv_close)
        batchesViewMore = sheetView?.findViewById(R.id.tv_view_more_less)
        coursesViewMore = sheetView?.findViewById(R.id.tv_courses_view_more_less)
        headingText = sheetView?.findViewById(R.id.tv_heading)
        batchesCountText = sheetView?.findViewById(R.id.tv_batches_count)
        coursesCountText = sheetView?.findViewById(R.id.tv_Courses_count)
        applyButton = sheetView?.findViewById(R.id.btn_apply_payment_filter)
        clearAllButton = sheetView?.findViewById(R.id.tv_clear_all_button)
        testTypeHolder = sheetView?.findViewById(R.id.testTypeHolder)
        offlineCheck = sheetView?.findViewById(R.id.chk_offlinetest)
        onlineCheck = sheetView?.findViewById(R.id.chk_onlinetest)
        practiceCheck = sheetView?.findViewById(R.id.chk_practiceTest)
        subjectiveCheck = sheetView?.findViewById(R.id.chk_subjectiveTest)

        // Set before any restore runs, so that programmatic check changes already keep
        // pendingTestTypes in step.
        setTestTypeListeners()

        // Clear all only resets the widgets and raises isFilterCleared. The applied state stays
        // until Apply, and if the sheet is closed instead, the next show lowers the flag again.
        clearAllButton?.setOnClickListener {
            if (subTab?.name.equals("Batch test")) {
                trackFilterEvent("ProfilePerformanceBatchFilterClear")
            } else {
                trackFilterEvent("ProfilePerformanceCourseFilterClear")
            }
            isFilterCleared = true
            resetFilterViews()
        }

        closeButton?.setOnClickListener {
            filterBottomSheet.dismiss()
        }

        // Apply first wipes the applied state if Clear all was pressed, then copies test types,
        // the date option and both adapters' selections from the widgets, and finally fetches the
        // filtered list.
        applyButton?.setOnClickListener {
            if (subTab?.name.equals("Batch test")) {
                trackFilterEvent("ProfilePerformanceBatchFilterApply")
            } else {
                trackFilterEvent("ProfilePerformanceCourseFilterApply")
            }
            if (isFilterCleared) {
                clearFilterState()
            }

            syncPendingTestTypes()
            testTypeFilter.clear()
            for (type in pendingTestTypes) {
                testTypeFilter.add(type)
            }

            // RadioGroup reports -1 when nothing is checked, so both -1 and 0 mean no date option,
            // and either one nulls the dates.
            selectedDateRadioId = dateRadioGroup?.checkedRadioButtonId!!
            if (selectedDateRadioId <= 0) {
                startDate = null
                endDate = null
            }
            selectedBatchIds.clear()
            batchAdapter?.getSelectedIds()?.let { selectedBatchIds.addAll(it) }
            selectedCourseIds.clear()
            courseAdapter?.getSelectedIds()?.let { selectedCourseIds.addAll(it) }

            updateFilterVisibility()
            applyFilters()
            filterBottomSheet.dismiss()
        }

        // Closing the sheet puts the radio group back on the applied option. Checking a preset
        // fires the date listener, which recomputes startDate from the current time. The
        // checkboxes are then set back to the applied test types.
        filterBottomSheet.setOnDismissListener {
            try {
                dateRadioGroup?.check(selectedDateRadioId)
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
            pendingTestTypes.clear()
            restoreTestTypeChecks()
        }

        filterBottomSheet.setOnCancelListener {

        }

        filterBottomSheet.setContentView(sheetView!!)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun setupBatchesSection() {
        sheetView?.findViewById<LinearLayout>(R.id.batches_layout)!!.visibility = View.VISIBLE
        val selectAllText = sheetView?.findViewById<TextView>(R.id.tv_select_all)
        val batchesFilterLayout = sheetView?.findViewById<LinearLayout>(R.id.ll_batches_filter)

        // The adapter change is posted to the current thread's looper, so it runs after this click
        // returns, while the label and allSelected flip at once.
        selectAllText?.setOnClickListener {
            if (allSelected) {
                Handler().post {
                    batchAdapter?.deselectAll()
                }
                selectAllText.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post {
                    batchAdapter?.selectAll()
                }
                selectAllText.text = getString(R.string.unselect_all)
                allSelected = true
            }
        }

        // Keeps the select-all label and the selected-count text in step with taps made inside the
        // list.
        batchAdapter?.setInteraction(object : SelectableListAdapter.SelectionListener {
            override fun onSelectAllChanged(isAllSelected: Boolean) {
                allSelected = isAllSelected
                if (isAllSelected) {
                    selectAllText?.text = getString(R.string.unselect_all)
                } else {
                    selectAllText?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectionCountChanged(selectedItems: Int) {
                batchesCountText?.text = DateUtils2.getSelectedBatchesText(requireContext(), selectedItems)
            }
        })

        batchesRecycler = sheetView?.findViewById<RecyclerView>(R.id.rv_Batches)
        batchesRecycler?.isNestedScrollingEnabled = false
        batchesRecycler?.setAdapter(batchAdapter)

        batchesViewMore = sheetView?.findViewById<TextView>(R.id.tv_view_more_less)!!
        batchesViewMore!!.setOnClickListener {
            if (batchesViewMore!!.text.toString() == getString(R.string.view_more)) {
                batchesViewMore?.text = getString(R.string.view_less)
            } else {
                batchesViewMore?.text = getString(R.string.view_more)
            }
            batchAdapter?.toggleExpanded()
        }

        // A dialog holds only one show listener, so installShowListener sets one that runs both
        // sections' listeners.
        batchShowListener = DialogInterface.OnShowListener {
            isFilterCleared = false
            batchAdapter?.clearSelection()
            batchAdapter?.applySelection(selectedBatchIds)
            batchAdapter?.setInteraction(object : SelectableListAdapter.SelectionListener {
                override fun onSelectAllChanged(isAllSelected: Boolean) {
                    allSelected = isAllSelected
                    if (isAllSelected) {
                        selectAllText?.text = getString(R.string.unselect_all)
                    } else {
                        selectAllText?.text = getString(R.string.select_all)
                    }
                }

                override fun onSelectionCountChanged(selectedItems: Int) {
                    batchesCountText?.text = DateUtils2.getSelectedBatchesText(requireContext(), selectedItems)
                }
            })

            if (allSelected) {
                selectAllText?.text = getString(R.string.unselect_all)
            } else {
                selectAllText?.text = getString(R.string.select_all)
            }

            // Collapses the list only when it is expanded, because toggleExpanded flips the state
            // instead of setting it.
            if (batchAdapter?.isExpanded()!!) {
                batchAdapter?.toggleExpanded()
            }
            try {
                dateRadioGroup?.check(selectedDateRadioId)
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
            batchesViewMore?.text = getString(R.string.view_more)
            batchesCountText?.text = DateUtils2.getSelectedBatchesText(requireContext(), selectedBatchIds.size)

            if (isUnfilteredFetch) {
                resetFilterViews()
            }
        }
        installShowListener()

        closeButton?.setOnClickListener {
            filterBottomSheet.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupCoursesSection() {
        sheetView?.findViewById<LinearLayout>(R.id.courses_layout)!!.visibility = View.VISIBLE

        val courseSelectAllButton = sheetView?.findViewById<TextView>(R.id.tv_courses_select_all)

        courseSelectAllButton?.setOnClickListener {
            if (allSelected) {
                Handler().post {
                    courseAdapter?.deselectAll()
                }
                courseSelectAllButton.text = getString(R.string.select_all)
                allSelected = false
            } else {
                Handler().post {
                    courseAdapter?.selectAll()
                }
                courseSelectAllButton.text = getString(R.string.unselect_all)
                allSelected = true
            }
        }

        courseAdapter?.setInteraction(object : SelectableListAdapter.SelectionListener {
            override fun onSelectAllChanged(isAllSelected: Boolean) {
                allSelected = isAllSelected
                if (isAllSelected) {
                    courseSelectAllButton?.text = getString(R.string.unselect_all)
                } else {
                    courseSelectAllButton?.text = getString(R.string.select_all)
                }
            }

            override fun onSelectionCountChanged(selectedItems: Int) {
                coursesCountText?.text = DateUtils2.getSelectedCoursesText(requireContext(), selectedItems)
            }
        })

        coursesRecycler = sheetView?.findViewById<RecyclerView>(R.id.rv_courses)
        coursesRecycler?.isNestedScrollingEnabled = false
        coursesRecycler?.setAdapter(courseAdapter)

        coursesViewMore = sheetView?.findViewById<TextView>(R.id.tv_courses_view_more_less)!!
        coursesViewMore!!.setOnClickListener {
            if (coursesViewMore?.text.toString() == getString(R.string.view_more)) {
                coursesViewMore?.text = getString(R.string.view_less)
            } else {
                coursesViewMore?.text = getString(R.string.view_more)
            }
            courseAdapter?.toggleExpanded()
        }

        // Unlike the batch restore, this one does not set the interaction again or touch the radio
        // group; it resets the course selection, labels and count from the applied state.
        courseShowListener = DialogInterface.OnShowListener {
            isFilterCleared = false
            courseAdapter?.clearSelection()
            courseAdapter?.applySelection(selectedCourseIds)

            if (allSelected) {
                courseSelectAllButton?.text = getString(R.string.unselect_all)
            } else {
                courseSelectAllButton?.text = getString(R.string.select_all)
            }

            if (courseAdapter?.isExpanded()!!) {
                courseAdapter?.toggleExpanded()
            }
            coursesViewMore?.text = getString(R.string.view_more)
            coursesCountText?.text = DateUtils2.getSelectedCoursesText(requireContext(), selectedCourseIds.size)

            if (isUnfilteredFetch) {
                resetFilterViews()
            }
        }
        installShowListener()
    }

    /** The sheet holds one show listener; it runs both sections' restores, whichever section was built last. */
    private fun installShowListener() {
        // Each call replaces the sheet's single listener. A null field is skipped, so a sheet with
        // only one of the two sections restores only that one.
        filterBottomSheet.setOnShowListener { dialog ->
            batchShowListener?.onShow(dialog)
            courseShowListener?.onShow(dialog)
        }
    }

    /**
     * These click listeners write into pendingTestTypes, as setTestTypeListeners does. Apply
     * overwrites testTypeFilter from the checkboxes either way.
     */
    private fun setupTestTypeViews() {
        testTypeHolder?.visibility = View.VISIBLE
        // A tap fires the checked-change listener first and then this click listener. Both add or
        // remove the same code from a set, so the second call changes nothing.
        offlineCheck?.setOnClickListener {
            if (offlineCheck!!.isChecked) {
                pendingTestTypes.add(2)
            } else {
                pendingTestTypes.remove(2)
            }
        }
        onlineCheck?.setOnClickListener {
            if (onlineCheck!!.isChecked) {
                pendingTestTypes.add(1)
            } else {
                pendingTestTypes.remove(1)
            }
        }
        practiceCheck?.setOnClickListener {
            if (practiceCheck!!.isChecked) {
                pendingTestTypes.add(3)
            } else {
                pendingTestTypes.remove(3)
            }
        }
        val subjective = subjectiveCheck
        subjective?.setOnClickListener {
            if (subjective.isChecked) {
                pendingTestTypes.add(AppConstants.TestType.Subjective.value)
            } else {
                pendingTestTypes.remove(AppConstants.TestType.Subjective.value)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupDateFilterViews() {
        dateLayout?.visibility = View.VISIBLE
        dateRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_btn_zero -> {
                    startDate = null
                    endDate = null
                }
                R.id.radio_btn_one -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -7)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
                R.id.radio_btn_two -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -14)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
                R.id.radio_btn_1_month -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -30)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
                R.id.radio_btn_3_months -> {
                    startCalendar?.timeInMillis = System.currentTimeMillis()
                    startCalendar?.add(Calendar.DAY_OF_YEAR, -90)
                    endCalendar?.timeInMillis = System.currentTimeMillis()
                    startDate = dateFormat?.format(startCalendar?.time)
                    endDate = null
                }
            }
        }

        // radio_btn_three has no branch in the listener above; it is the custom-range option and
        // is handled by its own click listener.
        val radioBtn1 = sheetView?.findViewById<RadioButton>(R.id.radio_btn_one)
        val radioBtn2 = sheetView?.findViewById<RadioButton>(R.id.radio_btn_two)
        val radioBtn3 = sheetView?.findViewById<RadioButton>(R.id.radio_btn_three)
        val radioBtn4 = sheetView?.findViewById<RadioButton>(R.id.radio_btn_1_month)
        val radioBtn5 = sheetView?.findViewById<RadioButton>(R.id.radio_btn_3_months)

       headingText?.text = getString(R.string.filter)
        radioBtn1?.text = getString(R.string.last_7_days)
        radioBtn2?.text = getString(R.string.last_14_days)
        radioBtn4?.text = getString(R.string.last_1_month)
        radioBtn5?.text = getString(R.string.last_3_months)
        radioBtn3?.text = getString(R.string.custom_date)

        // The current batch picks are saved before the sheet closes, because the dismiss and the
        // next show would replace the adapter's state. Only the batches are carried over; the
        // end-date callback applies them along with the dates and the already-applied course and
        // test-type sets.
        radioBtn3?.setOnClickListener {
            savedBatchIds.clear()
            batchAdapter?.getSelectedIds()?.let { savedBatchIds.addAll(it) }
            showStartDatePicker(it.id)
            filterBottomSheet.dismiss()
        }

        // Restores this fragment's applied date choice.
        try {
            // Restores the applied option in the radio group when this section is built.
            dateRadioGroup?.check(selectedDateRadioId)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    /**
     * These listeners also run on programmatic changes, such as those from resetFilterViews and
     * restoreTestTypeChecks, so pendingTestTypes follows every change to a box.
     */
    private fun setTestTypeListeners() {
        onlineCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(1)
            } else {
                pendingTestTypes.remove(1)
            }
        }

        offlineCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(2)
            } else {
                pendingTestTypes.remove(2)
            }
        }

        practiceCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(3)
            } else {
                pendingTestTypes.remove(3)
            }
        }

        subjectiveCheck?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                pendingTestTypes.add(AppConstants.TestType.Subjective.value)
            } else {
                pendingTestTypes.remove(AppConstants.TestType.Subjective.value)
            }
        }
    }

    /**
     * Rebuilds the pending set from the boxes just before Apply copies it, so it ends up matching
     * exactly what is ticked.
     */
    private fun syncPendingTestTypes() {
        pendingTestTypes.clear()
        if (onlineCheck != null && onlineCheck!!.isChecked) pendingTestTypes.add(1)
        if (offlineCheck != null && offlineCheck!!.isChecked) pendingTestTypes.add(2)
        if (practiceCheck != null && practiceCheck!!.isChecked) pendingTestTypes.add(3)
        if (subjectiveCheck != null && subjectiveCheck!!.isChecked) pendingTestTypes.add(AppConstants.TestType.Subjective.value)
    }

    /**
     * Keys are matched by substring. For example, keys ["dateRange", "testType"] enable only the
     * Date and Test sections, so batches and courses are never fetched. A null key throws through
     * the non-null assertion.
     */
    private fun applyFilterKeys(filters: ArrayList<SubTabFilter>) {
        if (filters.isEmpty()) {
            setAdapterHeaderVisible(false)
            return
        }
        for (filter in filters) {
            if (filter.key?.contains("dateRange")!!) {
                filterTypes?.put("Date", 1)
            }
            if (filter.key?.contains("testType")!!) {
                filterTypes?.put("Test", 1)
            }
            if (filter.key?.contains("batchIdColl")!!) {
                filterTypes?.put("Batches", 1)
            }
            if (filter.key?.contains("courses")!!) {
                filterTypes?.put("Course", 1)
            }
        }
    }

    private fun loadBatches() {
        // Throws if metaData or its userId is null.
        presenter.fetchBatches(metaData?.userId!!, batchCategory)
    }

    /**
     * "View more" appears only for more than five batches: 6 shows it, 5 hides it. The list then
     * goes back to the presenter, and the batch section is filled when showBatchFilterSheet is
     * called.
     */
    override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) {
        batchesViewMore?.visibility = if (batches.size > 5) View.VISIBLE else View.GONE
        batchesViewMore?.text = getString(R.string.view_more)
        presenter.showBatchFilter(batches)
    }

    override fun showCourses(coursesData: ArrayList<CourseModel>) {
        coursesViewMore?.visibility = if (coursesData.size > 5) View.VISIBLE else View.GONE
        coursesViewMore?.text = getString(R.string.view_more)
        // Each course becomes a sheet item holding its name and id. A null name throws here.
        val courses = coursesData.map { MyBottomSheetDTO(it.name!!, null, it.id) }
        courseAdapter?.setItems(courses)
        setupCoursesSection()
    }

    override fun showBatchFilterSheet(itemlist: List<MyBottomSheetDTO>) {
        batchAdapter?.setItems(itemlist)
        // The section is built only when the sub-tab's filters include a batch key.
        if (filterTypes?.containsKey("Batches")!!) {
            setupBatchesSection()
        }
    }

    private fun loadCourses() {
        // Throws if metaData or its userId is null. The category passed for courses is 3.
        presenter.fetchCourses(metaData?.userId!!, 3)
    }

    private fun loadPerformance() {
        // Marks the next showPerformance as unfiltered, so the header is not re-checked, and the
        // next sheet show resets the widgets.
        isUnfilteredFetch = true
        presenter.fetchPerformance(metaData?.userId, tab?.tabCategory, subTab?.id)
    }

    private fun loadFilteredPerformance() {
        // Cleared before the request, so the response re-checks the header. Every id is asserted
        // non-null and throws if missing.
        isUnfilteredFetch = false
        presenter.fetchFilteredPerformance(
            metaData?.userId!!,
            tab?.tabCategory!!,
            subTab?.id!!,
            selectedBatchIds,
            selectedCourseIds,
            startDate,
            endDate,
            testTypeFilter
        )
    }

    /**
     * The start picker opens on today and allows any day up to now. The picked year, month and day
     * are written into startCalendar, keeping its time of day, and then the end picker opens;
     * viewId carries the custom option's radio id through both pickers.
     */
    private fun showStartDatePicker(viewId: Int) {
        DatePickerDialogFragment().apply {
            setHeader(this@PerformanceChildFragment.getString(R.string.start_date))
            val mDay = Calendar.getInstance()
            setDate(
                mDay[Calendar.YEAR],
                mDay[Calendar.MONTH],
                mDay[Calendar.DAY_OF_MONTH]
            )
            setMinDate(0)
            setMaxDate(System.currentTimeMillis())
            setListener { year, month, day ->
                startCalendar?.set(Calendar.YEAR, year)
                startCalendar?.set(Calendar.MONTH, month)
                startCalendar?.set(Calendar.DAY_OF_MONTH, day)
                showEndDatePicker(viewId)
            }
            show(this@PerformanceChildFragment.requireFragmentManager(), DatePickerDialogFragment.TAG)
        }
    }

    /**
     * The end picker opens on the chosen start day, with that day's instant as its minimum, so the
     * end cannot come before the start. Picking a day sets both dates, marks the custom option as
     * applied, restores the saved batch picks and applies the filters.
     */
    private fun showEndDatePicker(viewId: Int) {
        DatePickerDialogFragment().apply {
            setHeader(this@PerformanceChildFragment.getString(R.string.end_date))
            setDate(
                startCalendar!![Calendar.YEAR],
                startCalendar!![Calendar.MONTH],
                startCalendar!![Calendar.DAY_OF_MONTH]
            )
            setMinDate(startCalendar!!.timeInMillis)
            setMaxDate(System.currentTimeMillis())
            setListener { year, month, day ->
                endCalendar?.set(Calendar.YEAR, year)
                endCalendar?.set(Calendar.MONTH, month)
                endCalendar?.set(Calendar.DAY_OF_MONTH, day)
                startDate = dateFormat?.format(startCalendar?.time)
                endDate = dateFormat?.format(endCalendar?.time)
                selectedDateRadioId = viewId
                selectedBatchIds.clear()
                selectedBatchIds.addAll(savedBatchIds)
                applyFilters()
            }
            show(this@PerformanceChildFragment.requireFragmentManager(), DatePickerDialogFragment.TAG)
        }
    }

    override fun clearViewCache() {
        childViewCache.clear()
    }

    override fun onDestroyView() {
        // The cache is cleared after the base class tears down the view.
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * This fragment's applied date option, kept across its views. 0 means no date option has been
     * applied.
     */
    var selectedDateRadioId = 0

    companion object {

        /**
         * metaData and subTab travel as Parcelables, while the tab is serialized to JSON with
         * Gson. The keys come from BaseProfileTabFragment.
         */
        fun newInstance(data: MetaData?, tab: Tab, subTab: SubTabs): PerformanceChildFragment {
            val fragment = PerformanceChildFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(BaseProfileTabFragment.metaDataKey, data)
                putString(BaseProfileTabFragment.tabKey, Gson().toJson(tab, Tab::class.java))
                putParcelable(BaseProfileTabFragment.subTabKey, subTab)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before injection, because the presenter is attached right away.
        // The view is not attached to the container here.
        binding = PerformanceFragmentBinding2.inflate(inflater, container, false)
        injectDependencies()
        return binding.root
    }

    override fun showRefreshing() {
        // Sets the flag only when it differs, to avoid restarting the spinner.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideRefreshing() {
        binding.let {
            if (it.swipeRefreshLayout != null) {
                // Stops the spinner only if it is running.
                if (it.swipeRefreshLayout.isRefreshing) it.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
