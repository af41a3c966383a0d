/*
 * Declares the callbacks the timetable presenter uses to hand fetched events, deletion results and
 * test links back to the screen.
 */
package ag

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.student.TestLinkModel
import co.valmera.app.data.model.timetable.TimetableEvent
import java.util.ArrayList
import app.mvp.MvpView

interface TimetableView : MvpView {
    fun showTimetableEvents(
        timetableEvents: ArrayList<TimetableEvent>?,
        todaysDate: String?,
        refresh: Boolean?
    )

    fun onEventDeleted()

    fun onTestLinkFetched(testLink: TestLinkModel.TestLink?, test: TestBaseModel?)
}
