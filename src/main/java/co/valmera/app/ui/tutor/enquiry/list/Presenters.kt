/*
 * Holds every enquiry filter and the option lists behind them, and turns them into a single
 * getEnquiries call. The activity feeds picks in through setEnquiryFilter followed by
 * onPositionSelected, and through setSearchQuery, setSelectedTutor and setSelectedCourse, then
 * calls fetchEnquiries. That call's result replaces the statuses, follow-ups and total count
 * before the view's showEnquiries reads them back through the getters. fetchFilterOptions loads
 * tutors, sources and courses as three independent requests, and only the tutor request reports
 * errors. Retry tags route back to whichever load failed.
 */
package co.valmera.app.ui.tutor.enquiry.list

import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.enquiry.EnquiryDate
import co.valmera.app.data.model.enquiry.EnquiryFollowup
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import tutor.enquiry.EnquiryListSupportView
import tutor.enquiry.EnquiryListView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The enquiry list's presenter (the first commit's EnquiryListView contract): it keeps the
 * filters (tutor, source, course, date range, follow-up, status, search) and the option lists
 * behind them, and loads the enquiries matching them and the org's tutors.
 */
class EnquiryListPresenterImpl<V : EnquiryListSupportView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryListView<V>,
    enquirylist.EnquiryListPresenter<V> {

    /**
     * True while an enquiries request is in flight; cleared on success or error, even when the
     * view has detached.
     */
    private var loading = false
    private var refreshing = false
    private var counsellors = ArrayList<NameId>()
    private var sources = ArrayList<NameId>()
    private var courses = ArrayList<NameId>()
    private var dates = ArrayList<EnquiryDate>()
    private var followups = ArrayList<EnquiryFollowup>()
    private var statuses = ArrayList<EnquiryStatus>()
    /**
     * Chooses which option list onPositionSelected indexes into; it is STATUS until the view sets
     * another kind.
     */
    private var filter = AppConstants.EnquiryFilter.STATUS
    /**
     * -1 means nothing is picked. It holds the last tapped position of whichever kind, not one
     * position per kind.
     */
    private var selectedPosition = -1
    /**
     * Holds a tutor id as a string; fetchEnquiries converts it with toIntOrNull, so a non-numeric
     * value sends no tutor.
     */
    private var selectedTutor: String? = null
    /**
     * Source is kept by name, while follow-up and status below are kept by value.
     */
    private var selectedSource: String? = null
    private var selectedCourse: String? = null
    private var selectedFollowup: String? = null
    private var selectedStatus: String? = null
    /**
     * Start and end are yyyy-MM-dd strings, set and cleared together.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var searchQuery: String? = null
    /**
     * The server's total of matching enquiries, which can exceed the one page fetched.
     */
    private var totalCount = 0
    private var emptyVisible = false

    override fun isLoading() = loading
    override fun isRefreshing() = refreshing

    /**
     * These setters keep the caller's list object itself rather than a copy, so later changes to
     * that list show here.
     */
    override fun showCounsellors(nameId: ArrayList<NameId>) { counsellors = nameId }
    override fun showEnquiryDates(list: ArrayList<EnquiryDate>) { dates = list }
    override fun showStatuses(list: ArrayList<EnquiryStatus>) { statuses = list }
    override fun showFollowups(list: ArrayList<EnquiryFollowup>) { followups = list }
    override fun showCourses(nameId: ArrayList<NameId>) { courses = nameId }
    override fun showSourceList(nameId: ArrayList<NameId>) { sources = nameId }
    /**
     * Writes the same field as showEnquiryDates; the activity calls it to seed the presets.
     */
    override fun setDateList(list: ArrayList<EnquiryDate>) { dates = list }

    override fun getCounsellorList() = counsellors
    override fun getSourceList() = sources
    override fun getCourseList() = courses
    override fun getDateList() = dates
    override fun getFollowupList() = followups
    override fun getStatusList() = statuses

    /** Picks the option at [position] of the current filter kind; the picked one again clears it. */
    override fun onPositionSelected(position: Int) {
        selectedPosition = position
        when (filter) {
            // Picking the source already chosen yields the same name, which takeIf turns into
            // null, so a second tap clears it. An out-of-range position also gives null and clears
            // it.
            AppConstants.EnquiryFilter.SOURCE -> resolveNameAt(sources, position).let { selectedSource = it.takeIf { it != selectedSource } }
            // Follow-up and status toggle the same way: the same value again, or an out-of-range
            // position, leaves null.
            AppConstants.EnquiryFilter.FOLLOWUP -> followups.getOrNull(position)?.value.let { selectedFollowup = it.takeIf { it != selectedFollowup } }
            AppConstants.EnquiryFilter.STATUS -> statuses.getOrNull(position)?.value.let { selectedStatus = it.takeIf { it != selectedStatus } }
            // A date chip toggles off only when both ends match. A range failing isDateRangeValid
            // keeps the previous range, and an out-of-range position changes nothing.
            AppConstants.EnquiryFilter.DATE -> dates.getOrNull(position)?.let {
                if (it.startDate == startDate && it.endDate == endDate) { startDate = null; endDate = null }
                else if (isDateRangeValid(it.startDate, it.endDate)) { startDate = it.startDate; endDate = it.endDate }
            }
        }
    }

    /**
     * Returns null when position is outside the list.
     */
    override fun resolveNameAt(nameIds: ArrayList<NameId>, position: Int): String? = nameIds.getOrNull(position)?.name

    override fun getSelectedPosition() = selectedPosition

    override fun setEmptyViewVisible(visible: Boolean) { emptyVisible = visible }

    /** Clears the filters the list is narrowed by (search aside). */
    override fun hideFilters() = clearFilters()

    /**
     * Resets the position to -1 but keeps the search query and the filter kind.
     */
    override fun clearFilters() {
        selectedTutor = null; selectedSource = null; selectedCourse = null
        selectedFollowup = null; selectedStatus = null; startDate = null; endDate = null
        selectedPosition = -1
    }

    override fun getSelectedTutor() = selectedTutor
    override fun setSelectedTutor(selectedTutor: String?) { this.selectedTutor = selectedTutor }
    override fun getSelectedSource() = selectedSource
    override fun getSelectedCourse() = selectedCourse

    /** Sets the course (subject) the list is narrowed to; null for all. */
    fun setSelectedCourse(course: String?) { selectedCourse = course }

    /** The follow-up and status values picked, or null. */
    fun getSelectedFollowup() = selectedFollowup
    fun getSelectedStatus() = selectedStatus

    override fun setTotalCount(totalCount: Int) { this.totalCount = totalCount }

    /** How many enquiries match the filters in all. */
    fun getTotalCount() = totalCount

    override fun showMessage(message: String?) { mvpView?.showMessage(message) }

    override fun getStartDate() = startDate
    override fun getEndDate() = endDate

    /**
     * Blank or whitespace-only input becomes null, so no search term is sent; e.g. "  ab " is
     * stored as "ab".
     */
    override fun setSearchQuery(searchQuery: String?) { this.searchQuery = searchQuery?.trim()?.takeIf { it.isNotEmpty() } }

    /**
     * Compares the strings character by character, which orders yyyy-MM-dd dates correctly because
     * every field is zero-padded; e.g. day 09 sorts before day 10 of the same month.
     */
    override fun isDateRangeValid(startDate: String?, endDate: String?): Boolean =
        startDate != null && endDate != null && startDate <= endDate

    override fun getEnquiryFilter() = filter
    override fun setEnquiryFilter(enquiryFilter: AppConstants.EnquiryFilter) { filter = enquiryFilter }

    /** "2026-12-01 to 2026-12-07", or the one date where both are the same. */
    override fun formatDateRange(startDate: String?, endDate: String?): String? =
        if (startDate == endDate) startDate else "$startDate to $endDate"

    /** Today, the last 7 days and the last 30 days, each ending today. */
    override fun getFilteredDates(): ArrayList<EnquiryDate> {
        // Locale.US fixes the digits and the pattern whatever the device locale, which the string
        // comparison in isDateRangeValid relies on.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val today = format.format(Calendar.getInstance().time)
        // Each call takes a fresh Calendar and subtracts days from now.
        fun daysBack(days: Int) = format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time)
        // Ranges include today, so the 7-day preset goes back 6 days and the 30-day preset goes
        // back 29; e.g. on day 10 of a month the week starts on day 4.
        return arrayListOf(EnquiryDate("Today", today, today), EnquiryDate("Last 7 days", daysBack(6), today),
            EnquiryDate("Last 30 days", daysBack(29), today))
    }

    /** Loads the first page of the enquiries matching the filters; statuses and follow-ups come with it. */
    fun fetchEnquiries() {
        // Always requests the first page: PAGE_SIZE rows from offset 0.
        loading = true
        mvpView?.showLoading()
        compositeDisposable.add(dataManager.getEnquiries(dataManager.accessToken, PAGE_SIZE, 0, searchQuery, selectedFollowup,
            selectedStatus, selectedTutor?.toIntOrNull(), startDate, endDate, selectedSource, selectedCourse)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                loading = false
                // loading is cleared before the attachment check, so a detached view still leaves
                // the flag false.
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // Option lists and the count update before showEnquiries, which reads them back
                // through the getters.
                it.data?.let { data ->
                    showStatuses(data.statuses)
                    showFollowups(data.followUps)
                    setTotalCount(data.totalCount)
                    setEmptyViewVisible(data.enquiries.isEmpty())
                }
                mvpView.showEnquiries(it)
            }) {
                loading = false
                if (!isViewAttached) return@subscribe
                mvpView.hideLoading()
                // A non-Retrofit error is passed as null; the API_ENQUIRIES tag lets onRetry call
                // fetchEnquiries again.
                handleApiError(it as? RetrofitException, null, API_ENQUIRIES)
            })
    }

    /** Loads the org's tutors, the sources and the courses the enquiries can be filtered by. */
    fun fetchFilterOptions() {
        // The three requests run independently and may finish in any order.
        val token = dataManager.accessToken
        compositeDisposable.add(dataManager.getEnquiryTutors(token)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // Counsellors are stored even after the view has detached, since only the view
                // callback is guarded.
                showCounsellors(it.data)
                if (isViewAttached) mvpView.showTutors(it)
            }) { if (isViewAttached) handleApiError(it as? RetrofitException, null, API_FILTER_OPTIONS) })
        // Source and course failures are ignored, leaving the previous lists in place.
        compositeDisposable.add(dataManager.getEnquirySources(token)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ showSourceList(it.data) }) {})
        compositeDisposable.add(dataManager.getEnquirySubjects(token)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ showCourses(it.data) }) {})
    }

    /**
     * Unknown tags do nothing.
     */
    override fun onRetry(bundle: android.os.Bundle?, tag: String?) {
        when (tag) {
            API_ENQUIRIES -> fetchEnquiries()
            API_FILTER_OPTIONS -> fetchFilterOptions()
        }
    }

    companion object {
        const val PAGE_SIZE = 50
        const val API_ENQUIRIES = "API_ENQUIRIES"
        const val API_FILTER_OPTIONS = "API_FILTER_OPTIONS"
    }
}
