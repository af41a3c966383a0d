/*
 * Backs the screen that adds or edits a batch class. It loads faculty and subject choices, keeps
 * the user's picks and time range, and sends add or update requests. Each call runs on the io
 * scheduler, reports back on the ui scheduler and is held in the shared CompositeDisposable, and
 * every callback first checks that the view is still attached. Request bodies mix call arguments
 * with the presenter's selected faculty, selected subject and times, so those fields must be set
 * before addClass or updateClass. On failure each call gives handleApiError a Bundle of its
 * arguments under an API tag, and onRetry uses that tag to repeat the call.
 */
package xd

import android.os.Bundle
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import di.payment.isInvalid
import di.payment.isTrue
import helpers.DateFormatter
import co.valmera.app.data.DataManager
import com.google.gson.JsonArray as f_2
import com.google.gson.JsonObject as j_2
import io.reactivex.disposables.CompositeDisposable as a_2
import co.valmera.app.utils.SchedulerProvider
import javax.inject.Inject

class ClassTimingPresenter<V : ClassTimingView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: a_2
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ClassTimingPresenterContract<V> {

    /**
     * The chosen faculty, whose id goes out as facultyId in both add and update bodies. A faculty
     * fetch sets it only when it is still null and exactly one faculty comes back.
     */
    override var selectedFaculty: NameId? = null

    /**
     * The chosen subject, sent as subjectId for recurring classes only. A subject fetch picks it
     * the same way when a single subject is returned.
     */
    override var selectedSubject: NameId? = null

    /**
     * Both times are read by DateFormatter.parseTime in isInvalidTimeRange and sent unchanged as
     * startTime and endTime in the update body.
     */
    override var startTime = ""

    override var endTime = ""

    /**
     * Replaced with a new list on every faculty fetch, and emptied when that fetch fails.
     */
    override var facultyList = ArrayList<NameId>()

    override var subjectList = ArrayList<NameId>()

    /**
     * The Timing of the last failed add. It stays outside the retry Bundle, and onRetry reads it
     * back for ADD_CLASS_API.
     */
    private var retryAddTiming: Timing? = null

    /**
     * Builds the add-class body. The one-time branch sends exactly one timings entry built from
     * the Timing argument and ignores daysList. The recurring branch sends one entry per day in
     * daysList, each with one classTimings item per slot in that day's timingList. Example: two
     * days holding two slots and one slot give a timings array of two objects, whose classTimings
     * hold two items and one item. A null daysList yields an empty timings array.
     */
    fun buildAddClassRequest(batchId: Int, daysList: ArrayList<DayV2>?, timing: Timing?): j_2 {
        val body = j_2()
        body.addProperty("batchId", batchId)
        body.addProperty("facultyId", selectedFaculty?.id)
        // A one-time class carries its own name, date and a single timing
        if (timing?.isOneTimeClass.isTrue()) {
            body.addProperty("isOneTimeClass", AppConstants.YesNo.YES.value)
            body.addProperty("classDate", timing?.date)
            body.addProperty("className", timing?.className)
            // One-time classes send the NO value as subjectId rather than the selected subject.
            body.addProperty("subjectId", AppConstants.YesNo.NO.value)
            val timingJsonArray = f_2()
            val timeObj = j_2()
            timeObj.addProperty("start", timing?.start)
            timeObj.addProperty("end", timing?.end)
            timingJsonArray.add(timeObj)
            val timingObj = j_2()
            timingObj.addProperty("day", timing?.day)
            timingObj.add("classTimings", timingJsonArray)
            val timings = f_2()
            timings.add(timingObj)
            body.add("timings", timings)
        } else {
            body.addProperty("subjectId", selectedSubject?.id)
            val timings = f_2()
            daysList?.forEach {
                val classTimings = f_2()
                it.timingList.forEach { timing ->
                    val timingObj = j_2()
                    timingObj.addProperty("start", timing.dayStartTime)
                    timingObj.addProperty("end", timing.dayEndTime)
                    classTimings.add(timingObj)
                }
                val timingObj = j_2()
                timingObj.addProperty("day", it.dayNumber)
                timingObj.add("classTimings", classTimings)
                timings.add(timingObj)
            }
            body.add("timings", timings)
        }

        return body
    }

    /**
     * Builds the update body from the arguments plus the presenter's faculty, subject and time
     * fields. Unlike the add body, times are sent as flat startTime and endTime strings. The day
     * is derived from classDate by DateFormatter.getDayOfWeek for both kinds of class.
     */
    fun buildUpdateClassRequest(
        classId: Int,
        batchId: Int,
        className: String?,
        classDate: String?,
        isOneTimeClass: Int
    ): j_2 {
        val body = j_2()
        body.addProperty("classId", classId)

        if (isOneTimeClass.isTrue()) {
            body.addProperty("className", className)
            // classDate arrives in DateFormatter.DATE_FORMAT and is sent as yyyy-MM-dd. A null
            // date stays null.
            body.addProperty("classDate", classDate?.let { DateFormatter.formatDate(it, DateFormatter.DATE_FORMAT, "yyyy-MM-dd") })
            body.addProperty("subjectId", AppConstants.YesNo.NO.value)
        } else {
            body.addProperty("subjectId", selectedSubject?.id)
        }

        body.addProperty("isOneTimeClass", isOneTimeClass)
        body.addProperty("batchId", batchId)
        body.addProperty("facultyId", selectedFaculty?.id)
        body.addProperty("startTime", startTime)
        body.addProperty("endTime", endTime)
        body.addProperty("day", DateFormatter.getDayOfWeek(classDate, DateFormatter.DATE_FORMAT))

        return body
    }

    // Unparsable times or an end not after the start make the range invalid
    fun isInvalidTimeRange(): Boolean {
        val start = DateFormatter.parseTime(startTime)
        val end = DateFormatter.parseTime(endTime)
        return start == null || end == null || end <= start
    }

    override fun hasValidTimeChange(): Boolean {
        // Identical strings are rejected before any parsing. Otherwise the result is the negation
        // of isInvalidTimeRange.
        return startTime != endTime && !isInvalidTimeRange()
    }

    override fun fetchBatchFaculties(userId: String?, batchType: Int, batchOwnerName: String) {
        // A null userId returns before any request, and this fetch never shows a loading
        // indicator.
        if (userId == null) return

        getCompositeDisposable().add(
            getDataManager().getBatchFaculties(getDataManager().getAccessToken(), userId, 0)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        // Results that arrive after the view detached are dropped without touching
                        // the lists.
                        if (!isViewAttached()) return@subscribe
                        facultyList = ArrayList()
                        facultyList.addAll(it.data.list)
                        if (selectedFaculty == null && facultyList.size == 1) {
                            selectedFaculty = facultyList[0]
                        }
                        getMvpView().onFacultiesFetched()
                    },
                    {
                        if (!isViewAttached()) return@subscribe

                        val bundle = Bundle()
                        // Stored as a String under PARAM_BATCH, so onRetry reads it back with
                        // getString for this tag.
                        bundle.putString("PARAM_BATCH", userId)
                        handleApiError(it as? RetrofitException, bundle, "GET_BATCH_FACULTIES_API")
                        facultyList = ArrayList()
                        getMvpView().onFetchFailed()
                    }
                )
        )
    }

    override fun fetchSubjects(batchId: Int) {
        // An invalid batch id returns before showLoading, so no spinner is left showing.
        if (batchId.isInvalid()) return
        getMvpView().showLoading()

        getCompositeDisposable().add(
            getDataManager().getBatchSubjects(getDataManager().getAccessToken(), 0, batchId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe

                        getMvpView().hideLoading()
                        // The response list becomes subjectList directly and replaces the previous
                        // one.
                        subjectList = it.data.list

                        if (subjectList.size == 1 && selectedSubject == null) {
                            selectedSubject = subjectList[0]
                        }

                        getMvpView().onSubjectsFetched()
                    },
                    {
                        if (!isViewAttached()) return@subscribe

                        val bundle = Bundle()
                        // Stored as an Int here, so onRetry reads PARAM_BATCH with getInt for this
                        // tag.
                        bundle.putInt("PARAM_BATCH", batchId)
                        handleApiError(it as? RetrofitException, bundle, "Get_Subjects_API")
                        subjectList = ArrayList()
                        getMvpView().onFetchFailed()
                        getMvpView().hideLoading()
                    }
                )
        )

    }

    /**
     * Returns early for an invalid batch id. Otherwise it sends the body from buildAddClassRequest
     * with the access token, and success calls onClassAdded.
     */
    override fun addClass(daysList: ArrayList<DayV2>, batchId: Int, timing: Timing?) {
        if (batchId.isInvalid()) return

        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().addBatchClass(getDataManager().getAccessToken(), buildAddClassRequest(batchId, daysList, timing))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe
                        getMvpView().hideLoading()
                        getMvpView().onClassAdded()
                    },
                    {
                        if (!isViewAttached()) return@subscribe
                        val bundle = Bundle()
                        // The day list is saved for a retry, and the one-time timing is kept on
                        // the presenter so a retried add is built as the same kind of class.
                        bundle.putSerializable("PARAM_TIMINGS", daysList)
                        retryAddTiming = timing
                        bundle.putInt("PARAM_BATCH", batchId)
                        handleApiError(it as? RetrofitException, bundle, "ADD_CLASS_API")
                        getMvpView().hideLoading()
                    }
                )
        )
    }

    override fun updateClass(classId: Int, batchId: Int, className: String?, classDate: String?, isOneTimeClass: Int) {
        // Both ids must pass the isInvalid checks before anything is shown or sent. On failure the
        // Bundle records every argument, so a retry rebuilds the body from them together with the
        // presenter's current selections and times.
        if (classId.isInvalid() || batchId.isInvalid()) return
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().updateBatchClass(getDataManager().getAccessToken(), buildUpdateClassRequest(classId, batchId, className, classDate, isOneTimeClass))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        if (!isViewAttached()) return@subscribe
                        getMvpView().hideLoading()
                        getMvpView().onClassUpdated()
                    },
                    {
                        if (!isViewAttached()) return@subscribe
                        val bundle = Bundle()
                        bundle.putInt("PARAM_CLASS", classId)
                        bundle.putInt("PARAM_BATCH", batchId)
                        bundle.putString("PARAM_CLASS_NAME", className)
                        bundle.putString("PARAM_CLASS_DATE", classDate)
                        bundle.putInt("PARAM_ONE_TIME_CLASS", isOneTimeClass)
                        handleApiError(it as? RetrofitException, bundle, "UPDATE_CLASS_API")
                        getMvpView().hideLoading()
                    }
                )
        )
    }

    // Repeats a failed request from the parameters saved in its bundle
    override fun onRetry(data: Bundle?, apiTag: String?) {
        // Unknown or null tags do nothing. When data is null, ids fall back to
        // AppConstants.YesNo.INVALID.value. A missing Int key in a Bundle that is present reads as
        // 0.
        when (apiTag) {
            "Get_Subjects_API" -> {
                fetchSubjects(data?.getInt("PARAM_BATCH") ?: AppConstants.YesNo.INVALID.value)
            }
            "GET_BATCH_FACULTIES_API" -> {
                // The faculty retry passes -1 and an empty owner name for the other two
                // parameters.
                fetchBatchFaculties(data?.getString("PARAM_BATCH"), -1, "")
            }
            "ADD_CLASS_API" -> {
                // A missing value or one that is not a list becomes an empty day list, which still
                // reaches addClass.
                val timings = data?.getSerializable("PARAM_TIMINGS")
                addClass(
                    (timings as? ArrayList<DayV2>) ?: arrayListOf(),
                    data?.getInt("PARAM_BATCH") ?: AppConstants.YesNo.INVALID.value,
                    retryAddTiming
                )
            }
            "UPDATE_CLASS_API" -> {
                // A retried update passes the saved name, date and class kind of the first attempt.
                updateClass(
                    data?.getInt("PARAM_CLASS") ?: AppConstants.YesNo.INVALID.value,
                    data?.getInt("PARAM_BATCH") ?: AppConstants.YesNo.INVALID.value,
                    data?.getString("PARAM_CLASS_NAME"),
                    data?.getString("PARAM_CLASS_DATE"),
                    data?.getInt("PARAM_ONE_TIME_CLASS") ?: AppConstants.YesNo.NO.value
                )
            }
        }
    }

    companion object
}
