/*
 * Declares what a timetable screen calls on its presenter: a fetch with filters and a refresh
 * flag, two read-only loading-state properties, a retry by bundle and tag, deletion by id, and
 * date checks on dates given as strings.
 */
package ag

import android.os.Bundle
import app.mvp.MvpPresenter
import java.util.HashSet

/** What the timetable screen asks of its presenter: the paged events, deleting one, and the date rules. */
interface TimetablePresenterContract<V : TimetableView> : MvpPresenter<V> {

    val moreAvailable: Boolean

    val isLoading: Boolean

    fun retryFailedRequest(bundle: Bundle?, tag: String?)

    fun isTimeInRange(
        date: String?, startTime: String?, endTime: String?, testStartDate: String?,
        testEndDate: String?, dateFormat: String?, isTest: Boolean
    ): Boolean

    fun isBeforeDate(date1: String?, format: String?): Boolean

    /**
     * eventTypeFilter is nullable, so an implementation must accept null as well as an empty set.
     */
    fun fetchTimetableEvents(
        todaysDate: String?,
        requestType: String?,
        eventTypeFilter: HashSet<Int>?,
        overDueFilter: Int,
        refresh: Boolean
    )

    fun isSameDate(todayData: String?, date: String?): Boolean

    fun formatFullDate(date: String?): String?

    fun deleteEvent(id: Int)
}
