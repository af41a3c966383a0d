/*
 * Contract for the event batch presenter. It loads batches, joins the names of selected batches,
 * creates or updates an event, and checks whether a chosen time has passed.
 */
package app.eventbatch

import co.valmera.app.data.model.base.BatchBaseModel
import app.mvp.MvpPresenter
import java.util.ArrayList
import java.util.Calendar

interface EventBatchPresenter<V : EventBatchView> : MvpPresenter<V> {

    fun getSelectedBatchNames(batchBaseModelList: ArrayList<BatchBaseModel>?): String

    fun createEvent(
        eventName: String?,
        batchList: ArrayList<BatchBaseModel>?,
        startTime: String?,
        sendSMS: Boolean
    )

    fun updateEvent(eventId: Int, dateTime: String?, eventName: String?, sendSMS: Boolean)

    /**
     * Tells whether the given day at hour:minute lies before now.
     */
    fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean

    fun fetchBatchList()
}
