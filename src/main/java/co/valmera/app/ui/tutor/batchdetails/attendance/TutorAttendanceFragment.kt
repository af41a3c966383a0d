/*
 * Shows a batch's class events for one selected day and lets the tutor change the day, filter,
 * search, page through results and open the attendance screen for an event. The host activity must
 * implement BatchDetailsHost, and the injected presenter does the fetching and calls back through
 * the ClassEventsView methods here. The presenter keeps the selected day, the timings list and the
 * loading and has-more flags, while this fragment keeps the search query and the permission flags
 * taken from the last reset. RxBus events only set refresh flags, which onResume then acts on, and
 * a RESULT_OK from the attendance screen (request code 66) triggers a reload.
 */
package co.valmera.app.ui.tutor.batchdetails.attendance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welmevan.BatchClassEventsContract
import app.welmevan.ClassEventsView
import welmevan.LiveSessionViewModel
import app.binding.TutorAttendanceBinding
import app.data.holder.BatchCodeHolder
import di.app.CrashLogger
import holder.RxBus
import app.dialogs.ConfirmDialog2
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.Selectable
import co.valmera.app.ui.common.utils.adapter.VerticalDateListAdapter
import co.valmera.app.ui.common.utils.dialogs.DatePickerDialogFragment
import co.valmera.app.ui.common.videostore.editCourse.SelectSingleItemAdapterNew
import co.valmera.app.ui.custom.ScrollCenterLayoutManager
import co.valmera.app.ui.tutor.attendance.AttendanceActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import co.valmera.app.utils.ImageUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration.HorizontalSpacingDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TutorAttendanceFragment : BaseFragment(), ClassEventsView {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TutorAttendanceBinding
    /**
     * Holds the RxBus subscription made in subscribeToRxBus; disposed in onDestroy.
     */
    private var subscription: Disposable? = null
    private var host: BatchDetailsHost? = null
    /**
     * Filled from the arguments in onAttach or through setCoownerSettings; its permission fields
     * feed canTakeAttendance and showAddStudentsDialog.
     */
    private var coownerSettings: BatchCoownerSettings? = null
    /**
     * Same yyyy-MM-dd pattern that onSelectStartDateClicked passes to parseDate, so selected-day
     * strings parse back consistently.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Abbreviated weekday name in the device locale, used as the label of a
     * VerticalDayModelSelected.
     */
    private val dayNameFormat = SimpleDateFormat("EEE", Locale.getDefault())
    /**
     * Date-strip adapter, replaced on every setupDateList call; stays null when the batch has no
     * createdDate.
     */
    private var adapter: VerticalDateListAdapter? = null
    /**
     * Built by setupFilterSheet at the start of initViews; the filter button relies on that having
     * run.
     */
    private lateinit var filterBottomSheetDialog: BottomSheetDialog

    @Inject
    lateinit var presenter: BatchClassEventsContract<ClassEventsView>

    /**
     * Event list adapter; its eventListener is this fragment, so taps come back through
     * showAttendanceSummary.
     */
    private var eventsAdapter: LiveSessionViewModel? = null
    /**
     * Derived from totalEnrolled > 0 in showStudentCountsAndReset, with null counted as -1 and so
     * false; until the first reset it is false.
     */
    private var hasEvents: Boolean = false
    /**
     * Derived from totalPresent > 0 in the same way, but starts as true before any reset.
     */
    private var canAddStudents: Boolean = true

    /**
     * Trimmed search text passed to every fetch; whether it is empty decides the empty-state title
     * and button.
     */
    private var searchQuery: String? = ""
    private var searchSubscription: CompositeDisposable? = null
    private var searchSubject: PublishSubject<String>? = null

    /**
     * Set by RxBus events and consumed once in onResume, so each burst of events causes at most
     * one refresh.
     */
    private var refreshOnResume: Boolean = false
    private var refreshDatesOnResume: Boolean = false
    /**
     * False by default, so presenter errors stay silent until setErrorsEnabled(true) is called.
     */
    private var errorsEnabled: Boolean = false

    /**
     * Contract the hosting activity must fulfil; onAttach throws if the context does not implement
     * it.
     */
    interface BatchDetailsHost {
        /**
         * Fragment requests to add students
         */
        fun onAddStudentsRequested()

        /**
         * Provide Batch details
         */
        fun getBatchDetails(): BatchList?

        /**
         * Is attendance enabled
         */
        fun isAttendanceEnabled(): Boolean
    }

    companion object Factory {
        /**
         * Stores the settings under the key that onAttach reads back.
         */
        fun newInstance(coownerSettings: BatchCoownerSettings): TutorAttendanceFragment {
            val fragment = TutorAttendanceFragment()

            val bundle = Bundle()
            bundle.putParcelable("param_coowner_settings", coownerSettings)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is taken from the attaching context, so a fragment attached to any other
        // activity fails at once.
        if (context is BatchDetailsHost) {
            host = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }

        // Get arguments
        arguments?.let { bundle ->
            coownerSettings = bundle.getParcelable("param_coowner_settings")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate layout
        binding = TutorAttendanceBinding.inflate(inflater, container, false)

        // Injection and attachView happen here, before the view is returned, so the presenter is
        // ready when initViews and the callbacks run.
        setupPresenter()

        // Return root view
        return binding.root
    }

    /**
     * Always shows the empty state and hides the list. With hasPlanedClasses false and a query,
     * the title reads "no class found" and the button is hidden; with false and no query, the
     * button is shown. When it is true or null (null fails the == false test), the button is
     * hidden.
     */
    override fun showStudentCounts(totalEnrolled: Int?, totalPresent: Int?, hasPlanedClasses: Boolean?) {
        binding.emptyState.root.visibility = View.VISIBLE
        binding.eventsRecycler.visibility = View.GONE
        if (hasPlanedClasses == false) {
            if (!TextUtils.isEmpty(searchQuery)) {
                binding.emptyState.actionButton.visibility = View.GONE
                binding.emptyState.title.text = getString(R.string.no_class_found)
            } else {
                binding.emptyState.title.text = getString(R.string.all_empty_here)
                binding.emptyState.actionButton.visibility = View.VISIBLE
            }
        } else {
            binding.emptyState.title.text = getString(R.string.all_empty_here)
            binding.emptyState.actionButton.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    override fun showStudentCountsAndReset(
        hasPlanedClasses: Boolean,
        totalEnrolled: Int?,
        totalPresent: Int?
    ) {
        // Clears the loading flag that the scroll listener checks before asking for the next page.
        presenter.setIsLoading(false)
        binding.emptyState.root.visibility = View.GONE
        binding.eventsRecycler.visibility = View.VISIBLE
        eventsAdapter?.updateItems(presenter.getTimings(), hasPlanedClasses)

        // A null count defaults to -1, so a missing value counts the same as zero.
        hasEvents = (totalEnrolled ?: -1) > 0
        canAddStudents = (totalPresent ?: -1) > 0
        // Visibility is recomputed after updateItems, so an empty result still falls back to the
        // empty state.
        binding.emptyState.root.visibility = if ((eventsAdapter?.itemCount ?: 0) <= 0) View.VISIBLE else View.GONE
        binding.eventsRecycler.visibility = if ((eventsAdapter?.itemCount ?: 0) <= 0) View.GONE else View.VISIBLE
        adapter?.notifyDataSetChanged()
        // Lets the date strip mark the days the presenter reports as selected.
        adapter?.setSelectedDates(presenter.getSelectedDates())
        // Title and button are set even when the list is visible, so they are ready whenever the
        // empty state is shown.
        if(!TextUtils.isEmpty(searchQuery)){
            binding.emptyState.actionButton.visibility = View.GONE
            binding.emptyState.title.text = getString(R.string.no_class_found)
        } else {
            binding.emptyState.title.text = getString(R.string.all_empty_here)
            binding.emptyState.actionButton.visibility = View.VISIBLE
        }
    }

    /**
     * Called from the events adapter. adapterPosition indexes presenter.getTimings() directly, so
     * it must match the list the adapter was last given. The checks run in order: host present and
     * attendance enabled, permission, then hasEvents, then canAddStudents, else the add-students
     * dialog.
     */
    override fun showAttendanceSummary(adapterPosition: Int, oneTimeLiveSession: Int) {

        if (host == null || host?.isAttendanceEnabled() == false) return

        if (canTakeAttendance()) {
            if (hasEvents) {
                // Manage attendance for events
                val event = presenter.getTimings()[adapterPosition]
                // Request code 66 is the one onActivityResult checks before reloading.
                startActivityForResult(Intent(context, AttendanceActivity::class.java).apply {
                    putExtra("PARAM_EVENT", event)
                    putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                    putExtra("param_batch_details", host?.getBatchDetails())
                    putExtra("param_coowner_settings", coownerSettings)
                    putExtra("PARAM_CAN_TAKE_ATTENDANCE", true)
                    putExtra("PARAM_IS_ONE_TIME_CLASS", oneTimeLiveSession)
                }, 66)
            } else if (canAddStudents) {
                showMessage(R.string.you_added_students_after_this_class)
            } else {
                showAddStudentsDialog()
            }
        } else {
            Toast.makeText(context, R.string.you_dont_have_attendance_permission, Toast.LENGTH_SHORT).show()
        }

    }

    override fun showLoading() {
        // Both loading callbacks guard against a missing swipeRefresh before toggling the spinner.
        if(binding.swipeRefresh != null) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    override fun hideLoading() {
        if(binding.swipeRefresh != null) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onPermissionsRevoked() {
        // May be called before injection has run, hence the isInitialized check; -1 stands in when
        // the host has no batch details.
        if (::presenter.isInitialized) {
            presenter.fetchClassEvents(
                host?.getBatchDetails()?.batchId ?: -1, true, true, searchQuery
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the attendance screen reloads the events, keeping the
        // current search query.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, true, searchQuery)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each flag is cleared before the work runs, so the refresh happens only once per RxBus
        // event.
        if (refreshOnResume) {
            refreshOnResume = false
            presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, true, searchQuery)
        }
        if (refreshDatesOnResume) {
            refreshDatesOnResume = false
            setupDateList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter and drops the host so that later callbacks cannot reach a
        // destroyed activity.
        presenter.detachView()
        host = null

        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
    }

    override fun onError(message: String?) {
        // Passes errors to BaseFragment only while enabled; otherwise they are dropped.
        if (errorsEnabled) {
            super<BaseFragment>.onError(message)
        }
    }

    fun setErrorsEnabled(enabled: Boolean) {
        errorsEnabled = enabled
    }

    /**
     * Must run before any presenter call; onCreateView invokes it.
     */
    fun setupPresenter() {
        createComponent().injectTutorAttendanceFragment(this)
        presenter.attachView(this)
    }

    override fun initViews(view: View) {
        // The filter sheet is built first because the filter button click below shows it.
        setupFilterSheet()
        // Setup dates
        val calendar = Calendar.getInstance()
        // Today becomes the selected day before setupDateList, so findSelectedDayIndex can locate
        // it in the strip.
        presenter.setSelectedDay(
            VerticalDayModelSelected(dayNameFormat.format(calendar.time),
                calendar.get(Calendar.DAY_OF_MONTH), dateFormat.format(calendar.time), false)
        )

        // Setup recycler of class events
        binding.eventsRecycler.layoutManager = LinearLayoutManager(context)
        eventsAdapter = LiveSessionViewModel(
            requireContext(),
            presenter.getTimings(), canTakeAttendance()
        ).apply {
            eventListener = this@TutorAttendanceFragment
        }
        binding.eventsRecycler.adapter = eventsAdapter
        // Pagination: with 20 items and last visible index 19, 19 + 1 == 20, so the next page is
        // fetched unless a load is running or the presenter has no more.
        binding.eventsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItemPosition = layoutManager.findLastVisibleItemPosition() + 1
                val eventsListAdapter = binding.eventsRecycler.adapter
                if (eventsListAdapter != null && lastItemPosition == eventsListAdapter.itemCount
                    && !presenter.getIsLoading() && presenter.getHasMore()
                ) {
                    presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, false, searchQuery)
                }
            }
        })
        binding.dateList.setHasFixedSize(true)
        binding.dateList.layoutManager = ScrollCenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.dateList.addItemDecoration(HorizontalSpacingDecoration(ImageUtils.dpToPx(16f), 0))
        // Null when there is no date adapter or the selected day is not among its dates; then no
        // initial scroll happens.
        val selectedPosition =  setupDateList() ;
        if(selectedPosition != null){
            binding.dateList.scrollToPosition(selectedPosition);
        }
        binding.startDateButton.setOnClickListener {
            onSelectStartDateClicked()
        }

        binding.filterButton.setOnClickListener {
            filterBottomSheetDialog.show()
        }

        binding.swipeRefresh.setOnRefreshListener {
            presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, true,searchQuery)
        }

        setupSearch()

        binding.emptyState.icon.setImageResource(R.drawable.ic_attendance)
        binding.emptyState.title.text = getString(R.string.all_empty_here)
        binding.emptyState.subtitle.text = getString(R.string.looks_like_you_dont_have_classes)
        binding.emptyState.actionButton.text = getString(R.string.mark_attendance)
        binding.emptyState.actionButton.visibility = View.VISIBLE
        // Same permission chain as showAttendanceSummary, but it opens the attendance screen for
        // the day with no specific event.
        binding.emptyState.actionButton.setOnClickListener {
            if (host == null || host?.isAttendanceEnabled() == false) {
                return@setOnClickListener
            }
            if (canTakeAttendance()) {
                if (hasEvents) {
                    startActivityForResult(Intent(context, AttendanceActivity::class.java).apply {
                        putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
                        putExtra("PARAM_DATE", presenter.getSelectedDay()?.date)
                        putExtra("param_batch_details", host?.getBatchDetails())
                        putExtra("param_coowner_settings", coownerSettings)
                        putExtra("PARAM_CAN_TAKE_ATTENDANCE", canTakeAttendance())
                    }, 66)
                } else if (canAddStudents) {
                    showMessage(getString(R.string.you_added_students_after_this_class))
                } else {
                    showAddStudentsDialog()
                }
            } else {
                Toast.makeText(context, getString(R.string.you_dont_have_attendance_permission), Toast.LENGTH_SHORT).show()
            }
        }

        // Subscribe to rx event
        subscribeToRxBus()

        // Expanding the search hides the container holding the filter controls while the
        // SearchView is open.
        binding.searchExpandButton.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.searchContainer.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }
        // Replaces the searchBar listener set in setupSearch with the same behaviour.
        binding.searchBar.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.searchContainer.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }
        binding.searchView.setOnSearchClickListener {
            binding.searchContainer.visibility = View.GONE
        }
        // Losing focus with an empty query collapses the SearchView and brings the container back;
        // a non-empty query keeps it open.
        binding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (binding.searchView.query.toString().isEmpty()) {
                    binding.searchView.onActionViewCollapsed()
                    binding.searchContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the date picker preset to the selected day, bounded by the batch creation date and
     * today; picking a day rebuilds the strip and reloads the events.
     */
    fun onSelectStartDateClicked() {
        val dialog = DatePickerDialogFragment()
        // The preset is applied only when the selected day parses with the yyyy-MM-dd pattern.
        val selectedDate = presenter.parseDate(presenter.getSelectedDay()?.date, "yyyy-MM-dd")
        if (selectedDate != null) {
            dialog.setDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH))
        }
        // Any day from the batch's creation up to today can be picked.
        val now = Calendar.getInstance().timeInMillis
        dialog.setMaxDate(now)
        // The created date uses the ISO-style pattern with milliseconds and a literal Z. If it
        // fails to parse, the picker's own minimum (today) stays.
        val createdDate = presenter.parseDate(host?.getBatchDetails()?.createdDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        if(createdDate != null) {
            // minOf keeps the minimum from ever exceeding the maximum, for example when the
            // creation time lies ahead of the device clock.
            dialog.setMinDate(minOf(createdDate.timeInMillis, now))
        }
        dialog.setListener { year, month, day ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            // The picked day is stored in the same shape as the initial one so that setupDateList
            // can find it.
            presenter.setSelectedDay(
                VerticalDayModelSelected(dayNameFormat.format(calendar.time),
                    calendar.get(Calendar.DAY_OF_MONTH), dateFormat.format(calendar.time), false)
            )
            val selectPosition = setupDateList()
            if (selectPosition != null) {
                binding.dateList.smoothScrollToPosition(selectPosition)
            }
            presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, true, true, searchQuery)
        }
        dialog.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    /**
     * Rebuilds the date strip from the batch creation date and returns the index of the selected
     * day, or null when either cannot be found.
     */
    fun setupDateList(): Int? {
        var selectedPosition: Int? = null

        val selectedDate = presenter.getSelectedDay()?.date ?: ""

        // Header text is updated even when no adapter can be built.
        binding.selectedDateText.text = presenter.getFormattedDate(selectedDate)

        adapter = host?.getBatchDetails()?.createdDate?.let {
            VerticalDateListAdapter(activity, presenter.getAttendanceDays(DateUtils2.stringToDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")))
        }
        // The index is computed only when the adapter exists and has a dates list.
        selectedPosition = adapter?.dates?.let { adapter?.dates?.let { dates -> presenter.findSelectedDayIndex(dates) } }

        if (selectedPosition != null) adapter?.setSelectedPosition(selectedPosition)
        // A fresh adapter needs the click listener again, since every call replaces the previous
        // one.
        adapter?.setOnDateClickListener(::onDateItemSelected)

        binding.dateList.adapter = adapter

        return selectedPosition
    }

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings) {
        this.coownerSettings = coownerSettings
    }

    /**
     * Only the owner or a co-owner whose student-management permission is YES sees the dialog;
     * everyone else gets a message.
     */
    fun showAddStudentsDialog() {
        val isCurrentUserOwner = presenter.isCurrentUser(host?.getBatchDetails()?.ownerId ?: -1)
        if (!isCurrentUserOwner && coownerSettings?.studentManagementPermission != AppConstants.YesNo.YES.value) {
            showMessage(getString(R.string.you_dont_have_permission_to_add_students_ask_owner))
            return
        }
        val dialog = ConfirmDialog2(
            requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch_please_add),
            getString(R.string.add_students),
            object : ConfirmDialog2.ConfirmDialogListener {
                override fun onPositiveClick(id: Int) {
                    host?.onAddStudentsRequested()
                }

                // Cancelling only closes the dialog.
                override fun onNegativeClick(id: Int) {
                }
            },
            true,
            getString(R.string.cancel_caps)
        )

        dialog.show()
    }

    /**
     * Uses the tapped entry as the new selected day, scrolls it into view, updates the header and
     * reloads with the current query.
     */
    private fun onDateItemSelected(position: Int) {
        val selectedDate = adapter?.dates?.get(position)
        selectedDate?.let { presenter.setSelectedDay(it) }
        binding.dateList.smoothScrollToPosition(position)
        binding.selectedDateText.text = selectedDate?.date?.let { presenter.getFormattedDate(it) }
        presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, true, searchQuery)
    }

    /**
     * The batch owner id (or -1 without batch details) is checked against the current user;
     * otherwise the co-owner attendance permission must be YES.
     */
    fun canTakeAttendance(): Boolean {
        val currentUserId = host?.getBatchDetails()?.ownerId ?: -1
        return presenter.isCurrentUser(currentUserId) || (coownerSettings?.attendancePermission == AppConstants.YesNo.YES.value)
    }

    fun subscribeToRxBus() {
        subscription = CompositeDisposable()
        // Only two event types matter here: one marks the events for reload and the other marks
        // the date strip for rebuild, both on the next onResume.
        subscription = RxBus.toObservable().subscribe { o ->
            if (o is CrashLogger) {
                refreshOnResume = true
            }
            if (o is BatchCodeHolder) {
                refreshDatesOnResume = true
            }
        }
    }

    /**
     * Builds the "my classes" (id 1) and "all classes" (id 0) sheet; choosing one dismisses it,
     * hands the id to setBatchIdValue, relabels the filter and reloads.
     */
    fun setupFilterSheet() {
        filterBottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_attendance_filter_bottom_sheet, null)
        val rvCategories = view.findViewById<RecyclerView>(R.id.rv_categories)
        val btnApply = view.findViewById<ImageView>(R.id.close)
        val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
        tvTitle.text = getString(R.string.filter)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val items = ArrayList<Selectable>().apply {
            add(NameId(getString(R.string.my_classes_caps), 1))
            add(NameId(getString(R.string.all_classes_caps), 0))
        }
        val adapter = SelectSingleItemAdapterNew(context, items, false) { id ->
            filterBottomSheetDialog.dismiss()
            presenter.setBatchIdValue(id)
            // The match is made by comparing itemId as a string with the returned id; when none
            // matches, the label is set to empty.
            binding.filterText.text = items.firstOrNull { item -> item.itemId.toString() == id } ?.itemName ?: ""
            presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, true, searchQuery)
        }
        rvCategories.layoutManager = layoutManager
        rvCategories.adapter = adapter
        btnApply.setOnClickListener {
            filterBottomSheetDialog.dismiss()
        }
        filterBottomSheetDialog.setContentView(view)
    }

    /**
     * Routes query changes through a PublishSubject. debounce(750 ms) passes on only the text that
     * stays unchanged for that long, so quickly typing three letters results in one fetch on the
     * main thread.
     */
    fun setupSearch() {
        val searchEditText = binding.searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchEditText.setBackgroundColor(resources.getColor(R.color.white))
        binding.searchBar.setOnClickListener {
            if (binding.searchView.isIconified) {
                binding.searchContainer.visibility = View.GONE
                binding.searchView.isIconified = false
            }
        }
        searchSubject = PublishSubject.create<String>()
        searchSubscription = CompositeDisposable()
        searchSubscription?.add(
            searchSubject!!
                .debounce(750, TimeUnit.MILLISECONDS) // wait 750 ms so the user can complete their typing
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { // onNext
                        onSearchTextChanged(it)
                    },
                    { // onError
                        onSearchError(it)
                    }
                )
        )
        binding.searchView.setOnCloseListener(::onSearchClosed)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; searching is
            // driven only by text changes.
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject?.onNext(newText)
                return true
            }
        })
    }

    private fun onSearchTextChanged(s: String?) {
        // Trimming turns a query of only spaces into an empty one, which the empty state treats as
        // no search.
        searchQuery = s?.trim()
        presenter.fetchClassEvents(host?.getBatchDetails()?.batchId ?: -1, false, true, searchQuery)
    }

    private fun onSearchError(throwable: Throwable) {
        // Errors from the search stream are only logged.
        throwable.printStackTrace()
    }

    /**
     * Restores the container; returning false lets the SearchView carry out its default close.
     */
    private fun onSearchClosed(): Boolean {
        binding.searchContainer.visibility = View.VISIBLE
        return false
    }
}
