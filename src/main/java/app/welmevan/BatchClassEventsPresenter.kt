/*
 * Fetches class events for a batch page by page and keeps the paging state, the selected day and
 * the collected dates that the view reads back. fetchClassEvents runs the request on the io
 * scheduler. Back on the ui thread it updates selectedDates, stores the latest page in timings,
 * moves pageOffset forward after a full page and sends the student counts to the view. Errors
 * report the counts as -1 with an error flag and pass a bundle to handleApiError, so onRetry can
 * repeat the fetch. The remaining methods read or set that state and parse or format yyyy-MM-dd
 * dates.
 */
package app.welmevan

import android.os.Bundle
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider
import helpers.AppUtils
import helpers.DateFormatter
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.hodor.lcvsw.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class BatchClassEventsPresenter<V : ClassEventsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchClassEventsContract<V> {

    /**
     * Its date is sent with each fetch and anchors the attendance day list and
     * findSelectedDayIndex.
     */
    private var selectedDay: VerticalDayModelSelected? = null
    private val pageSize = 50
    /**
     * Offset of the next page. It grows by pageSize only after a full page and returns to 0 in
     * resetPaging.
     */
    private var pageOffset = 0
    /**
     * Set at the start of each fetch and cleared on success. The error path leaves it as it is, so
     * there it changes only through setIsLoading.
     */
    private var isLoading = false
    private var hasMore = true
    private var timings = ArrayList<Timing>()
    private var selectedDates = ArrayList<String>()
    /**
     * Sent alongside the Int batchId argument of fetchClassEvents; set through setBatchIdValue.
     */
    private var batchId = "0"

    override fun fetchClassEvents(batchId: Int, resetDates: Boolean, resetList: Boolean, search: String?) {
        mvpView.showProgress()
        this.isLoading = true
        // Resetting before the request makes this call send offset 0.
        if (resetList) resetPaging()
        compositeDisposable.add(
            dataManager.getClassEvents(
                dataManager.getOrgId(),
                batchId,
                this.selectedDay?.date,
                this.batchId,
                pageSize,
                pageOffset,
                search
            ).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.dismissProgress()
                        isLoading = false
                        // Example for the merge branch: held [a, b] plus returned [b, c] gives [a,
                        // b, c], since distinct keeps first occurrences in order.
                        if (resetDates){
                            selectedDates = response.data?.selectedDates ?: ArrayList()
                        }else{
                            //below selected Dates is made distinct,to ensure only unique dates are added
                            selectedDates.addAll(response.data?.selectedDates ?: ArrayList())
                            selectedDates = ArrayList(selectedDates.distinct())
                        }
                        if (response.data != null && response.data!!.timings != null) {
                            timings = response.data?.timings ?: ArrayList()
                            // With pageSize 50, a page of 50 timings moves the offset from 0 to 50
                            // and keeps hasMore true. A page of 30 sets hasMore false and leaves
                            // the offset unchanged.
                            if (timings.size < pageSize) {
                                this.hasMore = false
                            } else {
                                this.hasMore = true
                                pageOffset += pageSize
                            }
                            mvpView.showStudentCountsAndReset(
                                resetList,
                                response.data?.totalStudentCount ?: -1,
                                response.data?.totalStudentInBatch ?: -1
                            )
                        } else {
                            // With no timings in the response, the paging state stays as it was
                            // and the counts are shown with isError false.
                            mvpView.showStudentCounts(
                                response.data?.totalStudentCount ?: -1,
                                response.data?.totalStudentInBatch ?: -1,
                                false
                            )
                        }
                    },
                    { throwable ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.showStudentCounts(-1, -1, true)

                        // Throwables that are not RetrofitException reach handleApiError as null
                        // through the safe cast.
                        val bundle = Bundle()
                        bundle.putInt(PARAM_BATCH_ID, batchId)
                        bundle.putBoolean(PARAM_RESET_DATES, resetDates)
                        bundle.putString(PARAM_SEARCH, search)
                        handleApiError(
                            throwable as? RetrofitException,
                            bundle,
                            FETCH_CLASS_EVENTS
                        )
                        mvpView.dismissProgress()
                    }
                )
        )
    }

    override fun getIsLoading(): Boolean {
        return isLoading
    }

    override fun getHasMore(): Boolean {
        return hasMore
    }

    /**
     * Returns the list itself, which holds only the latest page; the next successful fetch assigns
     * a new list.
     */
    override fun getTimings(): ArrayList<Timing> {
        return timings
    }

    override fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        // If selectedDay is null or its date does not parse, parseDate yields the current time, so
        // the list is built around today.
        return AppUtils.getAttendanceDaysList(this.parseDate(this.selectedDay?.date,"yyyy-MM-dd"), 7, this.selectedDates, batchStartDate)
    }

    override fun setIsLoading(loading: Boolean){
        this.isLoading = loading
    }

    fun setHasMore(hasMore: Boolean){
        this.hasMore = hasMore
    }

    override fun getFormattedDate(date: String): String {
        // The pattern comes from a string resource filled with the day-name pattern EEEE and
        // DateFormatter.dateFormat.
        val formatStr = String.format(
            Locale.getDefault(),
            ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date),
            "EEEE", DateFormatter.dateFormat
        )
        return DateFormatter.formatDate(date, "yyyy-MM-dd", formatStr)
    }

    override fun parseDate(date: String?,format:String): Calendar {
        val calendar = Calendar.getInstance()
        SimpleDateFormat(format, Locale.getDefault())
        try {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            // A null or badly formatted date throws here and is caught, so the calendar keeps the
            // current time.
            calendar.time = formatter.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return calendar
    }

    override fun isCurrentUser(userId: Int): Boolean {
        return userId == dataManager.currentUserId
    }

    /**
     * Returns 0 when no day matches the selected date.
     */
    override fun findSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int {
        var index = 0
        days.forEachIndexed { i, verticalDayModelSelected ->
            if (verticalDayModelSelected.date == selectedDay?.date) {
                index = i
                return@forEachIndexed
            }
        }
        return index
    }

    fun resetPaging(){
        pageOffset = 0
        setHasMore(true)
    }

    override fun setSelectedDay(instance: VerticalDayModelSelected) {
        selectedDay = instance
    }

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    override fun setBatchIdValue(id: String) {
        this.batchId = id
    }

    /**
     * Returns the list itself. A fetch with resetDates, or a merge, assigns a new list, so a held
     * reference can go stale.
     */
    override fun getSelectedDates(): ArrayList<String> {
        return selectedDates
    }

    /**
     * Retries always reset the list. A missing bundle gives batchId -1, resetDates true and no
     * search text.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (FETCH_CLASS_EVENTS == tag) {
            val batchId = bundle?.getInt(PARAM_BATCH_ID)?:-1
            val resetDates = bundle?.getBoolean(PARAM_RESET_DATES)?:true
            val search = bundle?.getString(PARAM_SEARCH)
            fetchClassEvents(batchId, resetDates, true, search)
        }
    }

    companion object {
        private const val FETCH_CLASS_EVENTS = "FETCH_CLASS_EVENTS"
        private const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        private const val PARAM_RESET_DATES = "PARAM_RESET_DATES"
        private const val PARAM_SEARCH = "PARAM_SEARCH"
    }
}
