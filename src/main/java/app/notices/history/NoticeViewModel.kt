/*
 * Holds the notice history screen's state in two LiveData streams of Resource values. loadNotices
 * and answerNotice each post loading first, then one success or error from an RxJava chain that
 * runs on the io scheduler and is observed on the ui scheduler. Loaded day sections are flattened
 * into one row list, with a header-only item (isOnlyHeader) before each section's notices. Every
 * subscription goes into one CompositeDisposable, which is cleared when the ViewModel is cleared,
 * so no result is posted after that.
 */
package app.notices.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ApiError
import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.data.model.notices.history.NoticeHistoryModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.SchedulerProvider
import com.google.gson.JsonObject
import helpers.DateFormatter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import javax.inject.Inject

/**
 * The notice history: loads the caller's notices as the list's rows (a section row for each day,
 * then that day's notices), sends a yes/no answer, and gives the section titles and the org's
 * details the list reads.
 */
open class NoticeViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider = SchedulerProvider(),
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : ViewModel() {

    /**
     * Replaced as a whole on every load. Observers see loading, then one success or one error.
     */
    private val notices = MutableLiveData<Resource<ArrayList<NoticeHistoryItem>>>()
    /**
     * On success this holds the same notice object that was passed to answerNotice, not anything
     * the backend sent back.
     */
    private val answer = MutableLiveData<Resource<NoticeHistoryItem>>()

    /** The list's rows, as [loadNotices] last loaded them. */
    fun getNotices(): LiveData<Resource<ArrayList<NoticeHistoryItem>>> = notices

    /** The notice whose answer was last sent, once the backend has it. */
    fun getAnswer(): LiveData<Resource<NoticeHistoryItem>> = answer

    /** A section's time (ISO-8601 UTC) as the date it titles, such as "02 Jan 2020". */
    fun formatTime(time: String?): String =
        DateFormatter.getFormattedDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT)

    /**
     * Read from dataManager on every call and not cached here, so it may return null.
     */
    fun getOrganizationDetails(): OrganizationDetails? = dataManager.organizationDetails

    /** Loads every notice of the caller's history. */
    fun loadNotices() {
        // Setting value directly means this must run on the main thread.
        notices.value = Resource.loading()
        // A failure that is not a RetrofitException reaches ApiError as null, so an error Resource
        // is still posted.
        compositeDisposable.add(
            dataManager.getAnnouncementHistory(dataManager.accessToken, null, null, null, null, null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ notices.value = Resource.success(rows(it)) },
                    { notices.value = Resource.error(ApiError(it as? RetrofitException)) })
        )
    }

    /** Sends [isAccepted] (a YesNo value) as the caller's answer to [notice]. */
    fun answerNotice(notice: NoticeHistoryItem, isAccepted: Int) {
        // The body carries the notice's id and the answer value as given, as in {"id": 12,
        // "isAccepted": <value>}.
        val body = JsonObject().apply {
            addProperty("id", notice.id)
            addProperty("isAccepted", isAccepted)
        }
        answer.value = Resource.loading()
        compositeDisposable.add(
            Observable.fromCallable {
                val response = try {
                    dataManager.updateAnnouncement(dataManager.accessToken, body).execute()
                } catch (e: IOException) {
                    // Transport failures are wrapped as a network RetrofitException, so the error
                    // handler's cast keeps them.
                    throw RetrofitException.networkError(e)
                }
                // Only a status of exactly 200 counts as success. Any other code, 204 included,
                // becomes an error.
                if (response.code() != 200)
                    throw RetrofitException.from(response.raw().request.url.toString(), response, null)
                notice
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer.value = Resource.success(it) },
                    { answer.value = Resource.error(ApiError(it as? RetrofitException)) })
        )
    }

    /** Each section as a section row followed by its notices. */
    private fun rows(history: NoticeHistoryModel?): ArrayList<NoticeHistoryItem> = ArrayList<NoticeHistoryItem>().apply {
        // A null model or null data gives an empty row list. For example, section A with 2 notices
        // and section B with 1 notice give 5 rows: header A, 2 notices, header B, 1 notice.
        history?.data.orEmpty().forEach { section ->
            add(NoticeHistoryItem(time = section.time, isOnlyHeader = true))
            // A section whose notices list is null adds its header row alone.
            addAll(section.notices.orEmpty())
        }
    }

    override fun onCleared() {
        // clear() disposes the running calls but keeps the container usable.
        compositeDisposable.clear()
    }
}
