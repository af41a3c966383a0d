/*
 * Drives the batch detail screen: each request method posts loading to its own LiveData, runs a
 * DataManager call on the io scheduler, observes on the ui scheduler, and adds the subscription to
 * the shared CompositeDisposable. A RetrofitException goes to handleError with a tag and a Bundle
 * of the call's arguments, and onRetry switches on that tag to run the same request again. The
 * cached BatchList from setBatchList is changed only by a successful deleteStudyMaterial. The
 * remaining methods build JSON request bodies or format faculty, student, attendance and
 * announcement text from string resources.
 */
package batch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as y_2
import app.mvp.ActivityCallbacks
import app.mvp.Resource
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.BatchOwner
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.notices.history.NoticeHistory
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseCallbacks
import co.valmera.app.utils.AppConstants
import co.hodor.lcvsw.R
import helpers.DateFormatter
import co.valmera.app.data.DataManager
import com.google.gson.JsonObject as j_2
import io.reactivex.disposables.CompositeDisposable as a_2
import co.valmera.app.utils.SchedulerProvider
import livesession.EndSessionRequest
import java.util.ArrayList
import javax.inject.Inject

/**
 * Holds batch screen state as Resource LiveData; each request posts loading, then success or
 * error, and failed requests carry a Bundle so onRetry can replay them.
 */
class BatchViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: a_2,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks,
    private val application: Application,
) : ViewModel(), ActivityCallbacks by base {
    /**
     * Set only through setBatchList; deleteStudyMaterial clears its study material URL on success,
     * and that step does nothing while this is null.
     */
    private var batchList: BatchList? = null
    /**
     * Bundle keys and retry tags: a failing request stores its arguments under these keys and
     * passes one of the tags to handleError, and onRetry must read the same keys back for the same
     * tag.
     */
    private val PARAM_SESSION_ID = "PARAM_SESSION_ID"
    private val PARAM_SESSION_IS_AGORA = "PARAM_SESSION_IS_AGORA"
    private val DELETE_AGORA_SESSION = "DELETE_AGORA_SESSION"
    private val BATCH_DETAILS_API = "Get_Batch_Details_API"
    private val STUDENT_BATCH_DETAILS_API = "Get_Student_Batch_Details_API"
    private val DELETE_STUDY_MATERIAL_API = "DELETE_STUDY_MATERIAL_API"
    /**
     * Each LiveData has one producer except deleteSessionLiveData, which both endLiveSession and
     * deleteSession post to, so its observer cannot tell which call produced a value.
     */
    private val batchDetailsLiveData = y_2<Resource<BatchList>>()
    private val studentBatchDetailsLiveData = y_2<Resource<BatchList>>()
    private val deleteSessionLiveData = y_2<Resource<Boolean>>()
    private val deleteStudyMaterialLiveData = y_2<Resource<Boolean>>()

    /**
     * Registers this ViewModel as the callback target so shared error handling can call
     * onRetry here.
     */
    init {
        base.setCallbacks(this)
    }

    /**
     * Loads a batch by code with a null selected batch id and reports through
     * batchDetailsLiveData.
     */
    fun fetchBatchDetails(batchCode: String?) {
        batchDetailsLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getBatchDetail(
                dataManager.getAccessToken(), batchCode, null
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
                batchDetailsLiveData.postValue(Resource.success(it.data))
            }, {
                // The batch code is stored under the API tag itself, which is the key
                // onRetry reads back.
                with(Bundle()) {
                    putString(BATCH_DETAILS_API, batchCode)
                    batchDetailsLiveData.postValue(Resource.error(null))
                    // Only Retrofit errors reach handleError and can be retried; any other
                    // throwable just leaves the error posted.
                    if (it is RetrofitException) handleError(it, this, BATCH_DETAILS_API)
                }
            })
        )
    }

    fun fetchStudentBatchDetails(batchCode: String?) {
        studentBatchDetailsLiveData.postValue(Resource.loading())
        // A stored selected batch id of -1 is sent as null, so a stored 42 sends 42 and a stored
        // -1 sends null.
        compositeDisposable.add(
            dataManager.getBatchDetail(
                dataManager.getAccessToken(),
                batchCode,
                if (dataManager.getSelectedBatchId() != -1) dataManager.getSelectedBatchId() else null
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
                studentBatchDetailsLiveData.postValue(Resource.success(it.data))
            }, {
                with(Bundle()) {
                    putString(STUDENT_BATCH_DETAILS_API, batchCode)
                    studentBatchDetailsLiveData.postValue(Resource.error(null))
                    if (it is RetrofitException) handleError(it, this, STUDENT_BATCH_DETAILS_API)
                }
            })
        )
    }

    fun endLiveSession(sessionId: Int?, isAgora: Int?) {
        deleteSessionLiveData.postValue(Resource.loading())
        // When isAgora equals the AGORA type value, the session ends through endHmsSession with no
        // body. Any other value, null included, goes to endSessionApi with an isAgora JSON body,
        // and Gson adds a null value as JSON null.
        val observable = if (isAgora == AppConstants.LiveClassType.AGORA.liveClassType)
            dataManager.endHmsSession(dataManager.getAccessToken(), sessionId)
        else
            dataManager.endSessionApi(
                dataManager.getAccessToken(), sessionId, buildAgoraParams(isAgora)
            )
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteSessionLiveData.postValue(Resource.success(true))
                }, {
                    val bundle = Bundle()
                    // A null session id is left out of the bundle, so onRetry's getInt reads it
                    // back as 0. A null isAgora is stored as 0, which means onRetry's -1 default
                    // is never used.
                    if (sessionId != null) bundle.putInt(PARAM_SESSION_ID, sessionId)
                    bundle.putInt(PARAM_SESSION_IS_AGORA, isAgora ?: 0)
                    deleteSessionLiveData.postValue(Resource.error(null))
                    if (it is RetrofitException) handleError(it, bundle, DELETE_AGORA_SESSION)
                })

        )
    }

    /**
     * Deletes a session through an EndSessionRequest built from the deep-link params and reports
     * to the same LiveData as endLiveSession.
     */
    fun deleteSession(paramList: ParamList) {
        deleteSessionLiveData.postValue(Resource.loading())
        val observable = dataManager.deleteSessionApi(
            dataManager.getAccessToken(), EndSessionRequest().apply {
                sessionId = paramList.sessionId
                entityName = paramList.entityName
            })
        compositeDisposable.add(
            observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteSessionLiveData.postValue(Resource.success(true))
                }, {
                    val bundle = Bundle()
                    paramList.sessionId?.let { sessionId ->
                        bundle.putInt(
                            PARAM_SESSION_ID, sessionId
                        )
                    }
                    // The stack type is saved as a number: "agora" is 1, "hms" is 2, and anything
                    // else or null is 0. Because the tag is DELETE_AGORA_SESSION, a retry runs
                    // endLiveSession with these values rather than deleteSession.
                    bundle.putInt(
                        PARAM_SESSION_IS_AGORA,
                        when (paramList.stackType) {
                            "agora" -> 1
                            "hms" -> 2
                            else -> 0
                        }
                    )
                    deleteSessionLiveData.postValue(Resource.error(null))
                    if (it is RetrofitException) handleError(it, bundle, DELETE_AGORA_SESSION)
                })

        )
    }

    fun deleteStudyMaterial(batchCode: String?) {
        deleteStudyMaterialLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.deleteStudyMaterialApi(
                dataManager.getAccessToken(), batchCode, buildStudyMaterialUrlParams()
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
                // Keeps the cached batch in step with the server; this does nothing if
                // setBatchList was never called or was given null.
                batchList?.batchStudyMaterialUrl = ""
                deleteStudyMaterialLiveData.postValue(Resource.success(true))
            }, {
                with(Bundle()) {
                    // This key must match the one read in onRetry.
                    putString("param_batch_code", batchCode)
                    deleteStudyMaterialLiveData.postValue(Resource.error(null))
                    if (it is RetrofitException) handleError(it, this, DELETE_STUDY_MATERIAL_API)
                }
            })
        )
    }

    /**
     * Request body for deleteStudyMaterial: a JSON object whose only property is
     * batchStudyMaterialUrl.
     */
    fun buildStudyMaterialUrlParams(): j_2 = j_2().apply {
        addProperty("batchStudyMaterialUrl", "")
    }

    /**
     * Body for fetchArchiveBatches with the properties batchCode, isArchive and isForcefully; Gson
     * adds a null code as JSON null.
     */
    fun buildArchiveParams(code: String?, active: Int, forcefully: Int): j_2 = j_2().apply {
        addProperty("batchCode", code)
        addProperty("isArchive", active)
        addProperty("isForcefully", forcefully)
    }

    fun buildAgoraParams(isAgora: Int?): j_2 = j_2().apply {
        addProperty("isAgora", isAgora)
    }

    /**
     * Takes the first space-separated word after trimming, so "  Sam Lee " gives "Sam" and null
     * gives an empty string. split always returns at least one element, so index 0 exists.
     */
    fun firstName(name: String?) = name.orEmpty().trim().split(" ")[0]

    /**
     * Must be called before deleteStudyMaterial for its success path to update the cached batch.
     */
    fun setBatchList(batchList: BatchList?) {
        this.batchList = batchList
    }

    fun getBatchDetailsLiveData(): LiveData<Resource<BatchList>> = batchDetailsLiveData
    fun getStudentBatchDetailsLiveData(): LiveData<Resource<BatchList>> = studentBatchDetailsLiveData
    fun getDeleteSessionLiveData(): LiveData<Resource<Boolean>> = deleteSessionLiveData
    fun getDeleteStudyMaterialLiveData(): LiveData<Resource<Boolean>> = deleteStudyMaterialLiveData
    fun getDataManager() = dataManager

    private val archiveBatchesLiveData = y_2<Resource<Int>>()
    fun getArchiveBatchesLiveData(): LiveData<Resource<Int>> = archiveBatchesLiveData
    /**
     * True when type equals the live class type held by the DataManager.
     */
    fun isLiveClassType(type: Int) = type == dataManager.getLiveClassType()

    /**
     * Joins the by text, the tutor name, the on text and the date. The time must be an ISO UTC
     * string with milliseconds, which DateFormatter rewrites into DATE_FORMAT_DISPLAY.
     */
    fun formatAnnouncement(noticeHistory: NoticeHistory) =
        application.getString(R.string.by) + noticeHistory.tutorName + application.getString(R.string.on) + DateFormatter.formatDate(
            noticeHistory.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT_DISPLAY
        )

    /**
     * Joins the counts and resource labels; for example, 12 and 3 give "12" + present_comma + "3"
     * + absent.
     */
    fun formatAttendanceSummary(present: Int, absent: Int) = present.toString()+ application.getString(R.string.present_comma) +absent.toString()+ application.getString(R.string.absent)

    /**
     * Starts from Day.getDaysList(false). For each timing whose day equals a dayNumber, it copies
     * the start and end times and marks that day selected, then returns the whole list. Days with
     * no timing keep their defaults, and a later timing for the same day overwrites an earlier
     * one.
     */
    fun buildDaysFromTimings(timings: ArrayList<Timing>) = Day.getDaysList(false).also { days ->
        timings.forEach { slot -> days.forEach { day -> if (slot.day == day.dayNumber) day.apply { dayStartTime = slot.start;  dayEndTime = slot.end; isSelected = true } } }
    }

    /**
     * Names are shown only when facultyCount agrees with the list size; otherwise the result is
     * null. Counts 1, 2 and 3 need exactly that many entries, and count 1 gives the full name. Any
     * other count needs more than three entries; for example, count 5 with five owners gives three
     * first names, then and_space, "2" and others_space.
     */
    fun formatFacultyNames(facultyList: ArrayList<BatchOwner>, facultyCount: Int) = when (facultyCount) {
            1 -> if (facultyList.size == 1) { facultyList[0].name } else null

            // Two first names joined by and_space.
            2 -> if (facultyList.size == 2) { facultyList[0].name formatTwoNames facultyList[1].name } else null

            // The first name and a comma, then the last two names joined by formatTwoNames.
            3 -> if (facultyList.size == 3) { firstName(facultyList[0].name) + ", " + (facultyList[1].name formatTwoNames facultyList[2].name) } else null

            else -> if (facultyList.size > 3) firstName(facultyList[0].name) + ", " + firstName(facultyList[1].name) + ", " + firstName(facultyList[2].name) + application.getString(R.string.and_space) + facultyCount.minus(3) + application.getString(R.string.others_space) else null
        }


    /**
     * Follows the same rules as formatFacultyNames, applied to students and studentCount.
     */
    fun formatStudentNames(studentList: ArrayList<StudentBaseModel>, studentCount: Int) = when (studentCount) {
            1 -> if (studentList.size == 1) { studentList[0].name } else null

            2 -> if (studentList.size == 2) { studentList[0].name formatTwoNames studentList[1].name } else null

            3 -> if (studentList.size == 3) { firstName(studentList[0].name) + ", " + (studentList[1].name formatTwoNames studentList[2].name) } else null

            else -> if (studentList.size > 3) firstName(studentList[0].name) + ", " + firstName(studentList[1].name) + ", " + firstName(studentList[2].name) + application.getString(R.string.and_space) + studentCount.minus(3) + application.getString(R.string.others_space) else null
        }


    /**
     * A member extension so it can reach application for and_space. Both sides shrink to their
     * first word as in firstName, and null counts as empty.
     */
    infix fun String?.formatTwoNames(secName: String?): String =
        orEmpty().trim().split(" ")[0] + application.getString(R.string.and_space) + secName.orEmpty().trim().split(" ")[0]

    /**
     * Called through the callbacks registered in init. A null or unknown tag does nothing, and the
     * DELETE_AGORA_SESSION branch is skipped when the bundle is null.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            DELETE_AGORA_SESSION -> bundle?.let {
                endLiveSession(
                    it.getInt(PARAM_SESSION_ID),
                    it.getInt(PARAM_SESSION_IS_AGORA, -1)
                )
            }

            // A null bundle runs the request again with a null batch code.
            BATCH_DETAILS_API -> fetchBatchDetails(bundle?.getString(BATCH_DETAILS_API))

            STUDENT_BATCH_DETAILS_API -> fetchStudentBatchDetails(bundle?.getString(STUDENT_BATCH_DETAILS_API))

            DELETE_STUDY_MATERIAL_API -> deleteStudyMaterial(bundle?.getString("param_batch_code"))
        }
    }

    /**
     * Archives or unarchives a batch and, on success, posts the requested isArchive value so the
     * observer knows which action finished.
     */
    fun fetchArchiveBatches(batchCode: String?, isArchive: Int, isForcefully: Int) {
        archiveBatchesLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getArchiveBatchesApi(
                dataManager.getAccessToken(),
                buildArchiveParams(batchCode, isArchive, isForcefully)
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({
                archiveBatchesLiveData.postValue(Resource.success(isArchive))
            }, {
                archiveBatchesLiveData.postValue(Resource.error(null))
                // Passes no bundle and no tag, so onRetry matches no branch for this failure; a
                // non-Retrofit throwable is passed as null after the as? cast.
                handleError(it as? RetrofitException, null, null)
            })
        )
    }
}
