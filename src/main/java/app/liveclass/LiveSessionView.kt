/*
 * Declares the presenter contract behind a live session form. It covers loading assignees for
 * batches, taking form inputs such as duration, mode, range, date and time, and checking whether
 * the form is valid. It also covers creating or updating the session, and the presenter holds the
 * current assignee and batch id through getter and setter pairs.
 */
package app.liveclass

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.liveClasses.AssigneeData

interface LiveSessionView<V : MvpView> : MvpPresenter<V> {
    /**
     * clearList is true unless the caller passes false.
     */
    fun getAssigneeList(batchListIds: ArrayList<Int>, clearList: Boolean = true)
    fun onAssigneeListClicked()
    fun setDuration(duration: Int)
    fun setMode(mode: Int)
    fun showMessage(msg: String)
    fun onDateRangeSelected(rangeStart: String, rangeStart1: Int?, rangeStart2: Int?)
    fun setRange(time: Int, timeUnit: Int)
    fun onTimeChanged(time: String, hour: Int?, minute: Int?)
    fun isLoading(): Boolean
    fun onParamsSelected(list: ParamList)
    fun isFormValid(): Boolean
    fun updateSession(batchId: Int,
                      time: Int,
                      duration: String,
                      date: Long?,
                      mode: Int,
                      sessionName: Int,
                      isPublic: Boolean,
                      accessLevel: Int,
                      isNotify: Boolean,
                      isRecorded: Boolean,
                      paramList: ParamList?)
    /**
     * createSession takes an array of batch ids and an AssigneeData, whereas updateSession takes a
     * single batch id and a ParamList.
     */
    fun createSession(batchId: IntArray,
                      batchNames: Int,
                      time: Int,
                      duration: String,
                      date: Long?,
                      mode: Int,
                      sessionName: Int,
                      isPublic: Boolean,
                      accessLevel: Int,
                      isNotify: Boolean,
                      isRecorded: Boolean,
                      paramList: AssigneeData?,
                      meetingId: Int?)
    fun getAssignee(): AssigneeData?
    fun setAssignee(assignee: AssigneeData?)
    fun getBatchId(): Int
    fun setBatchId(id: Int)
}
