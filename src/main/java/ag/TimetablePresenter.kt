/*
 * Loads paged timetable events, deletes events and fetches test links through the data manager,
 * running each request on the io scheduler and handling results on the ui scheduler. Each request
 * shows loading first, and its result handlers skip all view calls once the view has detached.
 * Pagination state lives in offset, hasMore and loading: fetchTimetableEvents updates it and the
 * view reads it through moreAvailable and isLoading. Failed test-link and delete calls store their
 * arguments in a Bundle under a tag, and retryFailedRequest uses the same tag and keys to replay
 * them. The date helpers compare and format date and time strings for the view.
 */
package ag

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEventModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import co.hodor.lcvsw.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import helpers.AppUtils
import helpers.DateFormatter
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import co.valmera.app.utils.SchedulerProvider

class TimetablePresenter<V : TimetableView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    TimetablePresenterContract<V> {
    /**
     * Set before each page request and cleared by its error handler or by a response that carries
     * events.
     */
    private var loading = false
    /**
     * Cleared once a page returns fewer than 30 events; resetPagination sets it back.
     */
    private var hasMore = true
    /**
     * Number of events already requested, which grows by 30 for each full page.
     */
    private var offset = 0

    override val moreAvailable: Boolean
        get() = hasMore

    override val isLoading: Boolean
        get() = loading

    /**
     * Replays a failed call from the tag and Bundle keys its error handler stored; an unknown tag
     * or a null bundle does nothing.
     */
    override fun retryFailedRequest(bundle: Bundle?, tag: String?) {
        if ("TEST_LINK_API" == tag) {
            if (bundle != null) {
                // A missing value, or one that is not a TestBaseModel, gives null, so nothing is
                // retried.
                val batchTest: TestBaseModel? = bundle.getSerializable("param_batch_test") as? TestBaseModel
                if (batchTest != null) {
                    fetchTestLink(batchTest)
                }
            }
        } else if ("DELETE_EVENT_API" == tag && bundle != null) {
            deleteEvent(bundle.getInt("PARAM_EVENT_ID"))
        }
    }

    override fun onRetry(bundle: Bundle?, tag: String?) = retryFailedRequest(bundle, tag)

    override fun isTimeInRange(
        date: String?, startTime: String?, endTime: String?, testStartDate: String?,
        testEndDate: String?, dateFormat: String?, isTest: Boolean
    ): Boolean {
        try {
            if (isTest) {
                // If either time is null, this branch falls through and the method returns false.
                if (startTime != null && endTime != null) {
                    // times are compared as numbers once the colons are dropped
                    val currentTime = SimpleDateFormat(DateFormatter.TIME_FORMAT, Locale.getDefault())
                        .format(Date()).replace(":", "").toLong()
                    // For times written as 09:30 and 10:15 this gives 930 and 1015, so a current
                    // time of 10:00 (1000) is in range; the start is inclusive and the end
                    // exclusive.
                    val startTimeValue = startTime.replace(":", "").toLong()
                    val endTimeValue = endTime.replace(":", "").toLong()

                    return startTimeValue <= currentTime && currentTime < endTimeValue
                }
            } else {
                // A null format throws here and is caught below, which gives false.
                val d1 = DateUtils2.stringToDate(date, dateFormat!!)
                val d2 = DateUtils2.stringToDate(testStartDate, dateFormat!!)
                val d3 = DateUtils2.stringToDate(testEndDate, dateFormat!!)
                // The date must lie strictly between the start and end dates, and then the clock
                // time is checked by calling again with isTest true.
                return (d2.before(d1) && d1.before(d3) && isTimeInRange(
                    date, startTime,
                    endTime, testStartDate, testEndDate, dateFormat, true
                ))
            }
        } catch (e: Exception) {
            // Parse and number errors are printed, and the method returns false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * The comparison is strictly before, so a date equal to today gives false; a null format
     * throws a NullPointerException, which this method does not catch.
     */
    override fun isBeforeDate(date1: String?, format: String?): Boolean {
        val d1 = DateUtils2.stringToDate(AppUtils.getCurrentDate(format), format!!)
        val d2 = DateUtils2.stringToDate(date1, format!!)
        return d2.before(d1)
    }

    /**
     * Makes the next fetch start from the first page; fetchTimetableEvents calls it when refresh
     * is true.
     */
    fun resetPagination() {
        offset = 0
        hasMore = true
    }

    override fun fetchTimetableEvents(
        todaysDate: String?,
        requestType: String?,
        eventTypeFilter: HashSet<Int>?,
        overDueFilter: Int,
        refresh: Boolean
    ) {
        mvpView.showLoading()
        if (refresh) {
            resetPagination()
        }
        loading = true
        // Only organisation users who are not guests send an org id; all others send null.
        val orgId: Int? = if (!isGuestUser() && isOrgUser()) {
            dataManager.getOrgId()
        } else {
            null
        }
        // Requests a page of 30 events starting at offset, with a non-empty filter set sent in its
        // string form.
        compositeDisposable.add(
            dataManager.getTimetableEvents(
                dataManager.getAccessToken(),
                todaysDate,
                orgId,
                30,
                offset,
                requestType,
                // an empty filter is sent as null
                if (eventTypeFilter?.isEmpty() == false) eventTypeFilter.toString() else null,
                overDueFilter
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ model: TimetableEventModel? ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    if (model != null && model.events != null && model!!.events!!.timetableEvents != null) {
                        // A short page ends pagination and a full page moves offset on; for
                        // example, 30 events at offset 0 give offset 30, then 12 events set
                        // hasMore false and leave offset at 30.
                        if (model.events!!.timetableEvents.size < 30) {
                            hasMore = false
                        } else {
                            hasMore = true
                            offset += 30
                        }
                        loading = false
                        mvpView.showTimetableEvents(
                            model.events!!.timetableEvents,
                            todaysDate,
                            refresh
                        )
                    }
                }) { throwable: Throwable ->
                    loading = false
                    // loading was cleared just above, before this check, so the flag is reset even
                    // when no view is attached.
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onError(throwable.message)
                })
    }

    /**
     * Fetches the link by the test's batchTestId and passes it to the view together with the test.
     */
    fun fetchTestLink(test: TestBaseModel) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getLinkData(dataManager.getAccessToken(), test.batchTestId).subscribeOn(
                schedulerProvider.io()
            ).observeOn(schedulerProvider.ui())
                .subscribe({ testLinkModel: TestLinkModel ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onTestLinkFetched(testLinkModel.data, test)
                }
                ) { throwable: Throwable? ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val arguments = Bundle()
                    // This is the key retryFailedRequest reads back under the TEST_LINK_API tag.
                    arguments.putSerializable("param_batch_test", test)
                    // Only a RetrofitException goes to handleApiError; any other error just hides
                    // loading.
                    if (throwable is RetrofitException) {
                        super.handleApiError(throwable, arguments, "TEST_LINK_API")
                    }
                }
        )
    }

    override fun isSameDate(todayData: String?, date: String?): Boolean {
        return AppUtils.getCurrentDate(date) == todayData
    }

    /**
     * A null date returns null before any formatting; otherwise a yyyy-MM-dd date is reformatted
     * with a pattern built from the localized resource, the full day name and DATE_FORMAT.
     */
    override fun formatFullDate(date: String?): String? {
        return DateFormatter.formatDate(
            date ?: return null,
            "yyyy-MM-dd",
            String.format(
                Locale.getDefault(),
                ValmeraApplication.context.getString(R.string.comma_separated_full_day_full_date),
                "EEEE",
                DateFormatter.DATE_FORMAT
            )
        )
    }

    /**
     * Deletes an event by id and tells the view on success; on a Retrofit error the id is kept for
     * a retry.
     */
    override fun deleteEvent(id: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.deleteTimetableEvent(dataManager.getAccessToken(), id)
                .subscribeOn(
                    schedulerProvider.io()
                ).observeOn(schedulerProvider.ui())
                .subscribe(
                    { baseResponseModel ->
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        mvpView.hideLoading()
                        mvpView.onEventDeleted()
                    }
                ) { throwable: Throwable? ->
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val arguments = Bundle()
                    // Matches the key retryFailedRequest reads under the DELETE_EVENT_API tag.
                    arguments.putInt("PARAM_EVENT_ID", id)
                    if (throwable is RetrofitException) {
                        super.handleApiError(throwable, arguments, "DELETE_EVENT_API")
                    }
                }
        )
    }

    companion object
}
