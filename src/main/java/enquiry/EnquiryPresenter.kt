/*
 * Drives the enquiry details screen. Each action shows loading, runs a DataManager request on the
 * io scheduler and delivers the result to the view on the ui scheduler. Every subscription is
 * added to compositeDisposable, and each callback returns early once the view has detached. On
 * failure, the call's arguments are packed into a Bundle with a tag string, and onRetry reads them
 * back under the same keys to repeat the call. Tutor ids are passed as ints, with -1 meaning none,
 * and are turned into null just before the request; adding or updating an activity then refreshes
 * the list through fetchActivities.
 */
package enquiry

import android.os.Bundle
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.hodor.lcvsw.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import helpers.DateFormatter
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject
import java.util.ArrayList
import java.util.Calendar

class EnquiryPresenter<V : EnquiryView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                                                             compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EnquiryPresenterContract<V> {
    /** The tutor whose enquiries the screen shows; -1 for none. */
    var caretakerTutorId: Int = -1

    /**
     * A null time returns null without calling the formatter. Otherwise date and time go to
     * DateFormatter.convertDate with TIME_FORMAT.
     */
    override fun formatActivityTime(date: String?, time: String?): String? {
        return time?.let { DateFormatter.convertDate(date, it, DateFormatter.TIME_FORMAT) }
    }

    /**
     * The request body is built before subscribing, so it reads dataManager.orgSettings at the
     * moment of the call. A retry reads the settings again.
     */
    override fun addStudent(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel?>?, id: Int) {
        mvpView.showLoading()
        val jsonObject = createAddStudentRequest(name, mobile, batches, id)
        compositeDisposable.add(dataManager.addStudentToBatches(dataManager.getAccessToken(), jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // If the view has gone, the callback returns before touching it, so
                    // hideLoading is not called either. The same guard appears in every callback
                    // below.
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onStudentAdded()
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // Every argument is kept, including the raw id and the batches list, so a
                    // retry under API_ADD_STUDENT rebuilds the same request.
                    val bundle = Bundle()
                    bundle.putString(PARAM_NAME, name)
                    bundle.putString(PARAM_MOBILE, mobile)
                    bundle.putInt(PARAM_ENQUIRY_ID, id)
                    bundle.putParcelableArrayList(PARAM_BATCHES, batches)
                    handleApiError(throwable as RetrofitException?, bundle, API_ADD_STUDENT)
                })
    }

    override fun formatActivityDate(date: String?, time: String?): String? {
        return time?.let { DateFormatter.convertDate(date, it, DateFormatter.DATE_FORMAT) }
    }

    override fun deleteEnquiry(enquiryId: Int, tutorId: Int) {
        mvpView.showLoading()
        // A tutorId of -1 is sent as null. Any other value, including 0, is passed on unchanged.
        compositeDisposable.add(dataManager.deleteEnquiry(dataManager.getAccessToken(), enquiryId, if (tutorId == -1) null else tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.showMessage(R.string.enquiry_deletion_msg)
                    mvpView.onEnquiryDeleted()
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(PARAM_ENQUIRY_ID, enquiryId)
                    // The raw tutorId is stored, -1 included, so the retried call maps it to null
                    // again.
                    bundle.putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId)
                    handleApiError(throwable as RetrofitException?,
                            bundle,
                            Delete_Enquiry_API)
                })
    }

    fun createAddStudentRequest(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel?>?, enquiryId: Int): JsonObject {
        val jsonObject = JsonObject()
        val jsatchArray = JsonArray()
        // A null batches list gives an empty batchCodeColl. Otherwise each element, even a null
        // one, adds one entry in list order.
        if (batches != null) {
            for (batch in batches) {
                jsatchArray.add(batch?.batchCode)
            }
        }
        jsonObject.addProperty("enquiryId", enquiryId)
        jsonObject.add("batchCodeColl", jsatchArray)
        jsonObject.addProperty("name", name)
        // Strip spaces and dashes from the number before prefixing it
        val trimmedMobile: String? = mobile?.replace(Regex(" "), "")?.replace(Regex("-"), "")?.trim { it <= ' ' }
        val organizationDetails = dataManager.orgSettings?.data
        // When no organisation settings are loaded, both mobile and countryExt are left out of the
        // body. Otherwise mobile is countryISO followed directly by the cleaned digits, with no
        // separator.
        if (organizationDetails != null) {
            jsonObject.addProperty("mobile", organizationDetails.countryISO + trimmedMobile)
            jsonObject.addProperty("countryExt", organizationDetails.countryISO)
        }
        jsonObject.addProperty("email", "")
        return jsonObject
    }

    fun createActivityStatusRequest(status: String?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("status", status)
        return jsonObject
    }

    fun createEnquiryStatusRequest(status: EnquiryStatus?): JsonObject {
        val jsonObject = JsonObject()
        // A null status sends "status": null, because Gson's addProperty stores a null value as
        // JSON null.
        jsonObject.addProperty("status", status?.value)
        return jsonObject
    }

    fun createActivityRequest(activity: EnquiryActivity?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", activity?.type)
        // The time field comes from DateFormatter.convertDate applied to the activity's endTime,
        // the current date and ENQUIRY_TIMING_FORMAT. A null activity still yields a body, with
        // type null.
        jsonObject.addProperty("time", DateFormatter.convertDate(activity?.endTime, DateFormatter.getCurrentDate(), ENQUIRY_TIMING_FORMAT))
        return jsonObject
    }

    /**
     * This is also called after addActivity and updateActivity succeed, so each of those shows the
     * loading state twice: once for the write and once for the refresh.
     */
    override fun fetchActivities(enquiryId: Int, tutorId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getEnquiryActivities(dataManager.getAccessToken(), enquiryId, if (tutorId == -1) null else tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // The response is handed to the view unchanged.
                    mvpView.showActivities(it )
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(PARAM_ENQUIRY_ID, enquiryId)
                    bundle.putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId)
                    handleApiError(throwable as RetrofitException?,
                            bundle,
                            Get_Enquiry_Activities_API)
                })
    }

    override fun formatDate(calendar: Calendar?): String? {
        // Passes the calendar's instant as epoch milliseconds to DateFormatter.formatTimestamp. A
        // null calendar returns null.
        return if (calendar == null || calendar.time == null) null else DateFormatter.formatTimestamp(calendar.time.time)
    }

    override fun addActivity(id: Int, activity: EnquiryActivity?, tutorId: Int) {
        mvpView.showLoading()
        // The body is rebuilt by createActivityRequest on every call, so a retry reads
        // DateFormatter.getCurrentDate again instead of reusing the first attempt's value.
        compositeDisposable.add(dataManager.addEnquiryActivity(dataManager.getAccessToken(), id, createActivityRequest(activity), if (tutorId == -1) null else tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    fetchActivities(id, tutorId)
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(PARAM_ENQUIRY_ID, id)
                    // The activity is stored as a Parcelable so that onRetry can read it back with
                    // getParcelable.
                    bundle.putParcelable(PARAM_ENQUIRY_ACTIVITY, activity)
                    bundle.putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId)
                    handleApiError(
                            throwable as RetrofitException?,
                            bundle,
                            Add_Activity_API)
                })
    }

    override fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, tutorId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.updateEnquiryStatus(dataManager.getAccessToken(), enquiryId, createEnquiryStatusRequest(status), if (tutorId == -1) null else tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // The view receives the status object that was sent, not a value taken from
                    // the response.
                    mvpView.onStatusUpdated(status)
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(PARAM_ENQUIRY_ID, enquiryId)
                    bundle.putParcelable(PARAM_ENQUIRY_STATUS, status)
                    bundle.putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId)
                    handleApiError(throwable as RetrofitException?,
                            bundle,
                            Update_Enquiry_Status_API)
                })
    }

    override fun getTutorId(): Int {
        // Example: a tutor login with user id 12 returns 12. Any other user type returns -1, the
        // same "none" marker the request methods turn into null.
        return if (dataManager.getUserType() == AppConstants.UserType.TUTOR.value) dataManager.getUserId() else -1
    }

    override fun updateActivity(enquiryId: Int, activityId: Int, status: String?, tutorId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.updateEnquiryActivity(dataManager.getAccessToken(), enquiryId, activityId, createActivityStatusRequest(status), if (tutorId == -1) null else tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    fetchActivities(enquiryId, tutorId)
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putInt(PARAM_ENQUIRY_ID, enquiryId)
                    bundle.putInt(PARAM_ACTIVITY_ID, activityId)
                    bundle.putString(PARAM_ACTIVITY_STATUS, status)
                    bundle.putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId)
                    handleApiError(throwable as RetrofitException?,
                            bundle,
                            Update_Activity_API)
                })
    }

    /**
     * Copies only year, month and day from dateCalendar onto a fresh Calendar, sets the hour and
     * minute, and compares the result with now. Seconds and milliseconds keep the values from when
     * the first Calendar was created. Example: at 14:05 today, 14:04 returns true and 14:06
     * returns false, and any time on a later day returns false.
     */
    override fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean {
        val selectedDateTime = Calendar.getInstance()
        selectedDateTime[Calendar.YEAR] = dateCalendar[Calendar.YEAR]
        selectedDateTime[Calendar.MONTH] = dateCalendar[Calendar.MONTH]
        selectedDateTime[Calendar.DAY_OF_MONTH] = dateCalendar[Calendar.DAY_OF_MONTH]
        selectedDateTime[Calendar.HOUR_OF_DAY] = hour
        selectedDateTime[Calendar.MINUTE] = minute
        val currentDateTime = Calendar.getInstance()
        return selectedDateTime.time.before(currentDateTime.time)
    }

    /**
     * Example: caretakerTutorId 7 while the logged-in tutor is 7 gives -1, so null goes into the
     * request, while caretakerTutorId 9 sends 9. The method returns Unit to fit the contract's
     * Unit? type.
     */
    override fun loadBatchList(): Unit? {
        // The logged-in tutor's own batches are requested without a tutor id
        val tutorId = if (caretakerTutorId == getTutorId()) -1 else caretakerTutorId
        mvpView.showLoading()
        // Only batches for the CAN_MANAGE_STUDENTS permission and the OFFLINE batch type are
        // requested.
        compositeDisposable.add(dataManager.getBatchList(dataManager.getAccessToken(), AppConstants.Permission.CAN_MANAGE_STUDENTS.value, AppConstants.BatchType.OFFLINE.value, if (tutorId == -1) null else tutorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // The response data is copied into a new ArrayList to match the parameter type
                    // of showBatches.
                    mvpView.showBatches(ArrayList<BatchBaseModel?>(it.data))
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // A retry needs no arguments, so the bundle is null and the BATCH_LIST_API
                    // branch of onRetry ignores args.
                    handleApiError(throwable as RetrofitException?, null, BATCH_LIST_API)
                })
        return Unit
    }

    /**
     * Dispatches on the tag set by the failing call. Every branch except BATCH_LIST_API needs
     * non-null args and does nothing without them, and an unknown tag does nothing. A missing int
     * key reads back as 0.
     */
    override fun onRetry(args: Bundle?, tag: String?) {
        when (tag) {
            BATCH_LIST_API -> loadBatchList()
            API_ADD_STUDENT -> if (args != null) {
                addStudent(args.getString(PARAM_NAME), args.getString(PARAM_MOBILE), args.getParcelableArrayList(PARAM_BATCHES), args.getInt(PARAM_ENQUIRY_ID))
            }
            Get_Enquiry_Activities_API -> if (args != null) {
                fetchActivities(args.getInt(PARAM_ENQUIRY_ID), args.getInt(ENQUIRY_CARETAKER_TUTOR_ID))
            }
            Add_Activity_API -> if (args != null) {
                addActivity(args.getInt(PARAM_ENQUIRY_ID), args.getParcelable(PARAM_ENQUIRY_ACTIVITY), args.getInt(ENQUIRY_CARETAKER_TUTOR_ID))
            }
            Update_Enquiry_Status_API -> if (args != null) {
                updateEnquiryStatus(args.getInt(PARAM_ENQUIRY_ID), args.getParcelable(PARAM_ENQUIRY_STATUS), args.getInt(ENQUIRY_CARETAKER_TUTOR_ID))
            }
            Update_Activity_API -> if (args != null) {
                updateActivity(args.getInt(PARAM_ENQUIRY_ID), args.getInt(PARAM_ACTIVITY_ID), args.getString(PARAM_ACTIVITY_STATUS), args.getInt(ENQUIRY_CARETAKER_TUTOR_ID))
            }
            Delete_Enquiry_API -> if (args != null) {
                deleteEnquiry(args.getInt(PARAM_ENQUIRY_ID), args.getInt(ENQUIRY_CARETAKER_TUTOR_ID))
            }
        }
    }

    /**
     * These are Bundle keys and retry tags. onRetry matches the tags by value, so each tag must
     * stay distinct from the others.
     */
    companion object {
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_MOBILE = "PARAM_MOBILE"
        const val PARAM_BATCHES = "PARAM_BATCHES"
        const val PARAM_ENQUIRY_ID = "param_enquiry_id"
        const val PARAM_ENQUIRY_STATUS = "param_enquiry_status"
        const val PARAM_ENQUIRY_ACTIVITY = "param_enquiry_activity"
        const val PARAM_ACTIVITY_STATUS = "param_activity_status"
        const val PARAM_ACTIVITY_ID = "param_activity_id"
        const val ENQUIRY_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
        const val API_ADD_STUDENT = "API_ADD_STUDENT"
        const val ENQUIRY_TIMING_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val BATCH_LIST_API = "BATCH_LIST_API"
        const val Get_Enquiry_Activities_API = "Get_Enquiry_Activities_API"
        const val Add_Activity_API = "Add_Activity_API"
        const val Update_Enquiry_Status_API = "Update_Enquiry_Status_API"
        const val Delete_Enquiry_API = "Delete_Enquiry_API"
        const val Update_Activity_API = "Update_Activity_API"

    }
}
