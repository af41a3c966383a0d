/*
 * Declares what a class events screen needs from its presenter: a paged, searchable fetch, loading
 * and more-pages flags, the selected day and returned dates, the attendance day list, and date
 * helpers. The implementation keeps this state between calls, so fetchClassEvents sends whatever
 * selected day and batch id were set beforehand.
 */
package app.welmevan

import app.mvp.MvpPresenter
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected
import java.util.Calendar
import java.util.Date

interface BatchClassEventsContract<V : ClassEventsView> : MvpPresenter<V> {
    fun fetchClassEvents(batchId: Int, resetDates: Boolean, resetList: Boolean, search: String?)
    fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected>
    fun getSelectedDates(): ArrayList<String>
    fun getSelectedDay(): VerticalDayModelSelected?
    fun getIsLoading(): Boolean
    fun getHasMore(): Boolean
    fun setBatchIdValue(id: String)
    fun getTimings(): ArrayList<Timing>
    fun parseDate(date: String?,format:String):Calendar
    fun setIsLoading(loading: Boolean)
    fun getFormattedDate(date: String):String
    fun isCurrentUser(userId: Int): Boolean
    fun findSelectedDayIndex(days: java.util.ArrayList<VerticalDayModelSelected>): Int
    fun setSelectedDay(instance: VerticalDayModelSelected)
}
