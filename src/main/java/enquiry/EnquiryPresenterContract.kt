/*
 * Declares the actions the enquiry screen can ask of its presenter, typed to a view V that is an
 * EnquiryView. In each tutorId parameter, -1 means no tutor.
 */
package enquiry

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import app.mvp.MvpPresenter
import java.util.ArrayList
import java.util.Calendar

interface EnquiryPresenterContract<V : EnquiryView> : MvpPresenter<V> {

    /**
     * The return type is Unit?, and the presenter always returns Unit.
     */
    fun loadBatchList(): Unit?

    fun formatDate(calendar: Calendar?): String?

    fun formatActivityDate(date: String?, time: String?): String?

    fun formatActivityTime(date: String?, time: String?): String?

    fun fetchActivities(enquiryId: Int, tutorId: Int)

    fun addActivity(id: Int, activity: EnquiryActivity?, tutorId: Int)

    /**
     * The presenter returns the logged-in user's id for tutors and -1 for anyone else.
     */
    fun getTutorId(): Int

    fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean

    fun updateActivity(enquiryId: Int, activityId: Int, status: String?, tutorId: Int)

    fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, tutorId: Int)

    fun deleteEnquiry(enquiryId: Int, tutorId: Int)

    fun addStudent(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel?>?, id: Int)

}
