/*
 * Drives the event screen: it loads offline batches, builds Gson JSON bodies to create or update
 * an event, and sends them through the data manager. Work runs on the io scheduler and results
 * arrive on the ui scheduler. Each call first shows loading, and each result hides it only while a
 * view is still attached. On a Retrofit failure, the call's arguments are packed into a Bundle
 * under the companion keys and passed to handleApiError with an API tag. onRetry reads those keys
 * back by the same tag and repeats the call.
 */
package app.eventbatch

import android.os.Bundle
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.valmera.app.utils.SchedulerProvider

class EventBatchPresenterImpl<V : EventBatchView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), EventBatchPresenter<V> {

    /**
     * Joins the names of selected batches with ", ". For example, A selected, B not and C selected
     * gives "A, C", while no selection or a null list gives an empty string.
     */
    override fun getSelectedBatchNames(batchBaseModelList: ArrayList<BatchBaseModel>?): String {
        val sb = StringBuilder()
        batchBaseModelList?.size?.let {
            for (i in 0 until it) {
                if (batchBaseModelList[i].isSelected) {
                    sb.append(batchBaseModelList[i].name)
                    sb.append(", ")
                }
            }
        }
        // Drop the trailing separator, if any name was appended
        return if (sb.length >= 2) sb.substring(0, sb.length - 2) else sb.toString()
    }

    override fun createEvent(
        eventName: String?, batchList: ArrayList<BatchBaseModel>?,
        startTime: String?, sendSMS: Boolean
    ) {
        // A null request means no batch is selected, so the view is told so and no network call is
        // made.
        val request = buildCreateEventRequest(eventName, batchList, startTime, sendSMS)
        request?.let {
            getMvpView().showLoading()
            getCompositeDisposable().add(
                getDataManager().createBatch(dataManager.getOrgId(), it)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({ response ->
                        if (!isViewAttached) {
                            // Once the view has detached, the result is dropped, and loading is
                            // not hidden either.
                            return@subscribe
                        }
                        getMvpView().hideLoading()
                        // This parses as (size ?: 0) > 0. A request exists only when some batch
                        // was selected, so the list is non-empty here and the value is true.
                        getMvpView().onEventCreated(sendSMS, batchList?.size ?: 0 > 0)
                    }, { throwable ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        getMvpView().hideLoading()
                        // The original arguments, including the whole batch list with its
                        // selection flags, are kept so that onRetry can rebuild the same request.
                        val bundle = Bundle()
                        bundle.putString(PARAM_EVENT_NAME, eventName)
                        bundle.putString(PARAM_DATE_TIME, startTime)
                        bundle.putBoolean(PARAM_SEND_SMS, sendSMS)
                        bundle.putParcelableArrayList(PARAM_BATCH_CODE, batchList)
                        // Any other throwable only hides the loader and is not reported further.
                        if (throwable is RetrofitException) {
                            handleApiError(throwable, bundle, Create_Event_API)
                        }
                    })
            )
        } ?: run {
            getMvpView().showNoBatchSelected()
        }

    }

    /**
     * Unlike create, an update sends no batch codes and has no empty-selection check, so it always
     * calls the network.
     */
    override fun updateEvent(eventId: Int, dateTime: String?, eventName: String?, sendSMS: Boolean) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().updateBatch(dataManager.getOrgId(), buildUpdateEventRequest(eventId, dateTime, eventName, sendSMS))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    getMvpView().onEventSaved()
                }, { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    getMvpView().hideLoading()
                    val bundle = Bundle()
                    // The same keys are used here as in onRetry's UPDATE_EVENT_API branch; a
                    // mismatch would retry with defaults.
                    bundle.putInt(PARAM_EVENT_ID, eventId)
                    bundle.putString(PARAM_DATE_TIME, dateTime)
                    bundle.putString(PARAM_EVENT_NAME, eventName)
                    bundle.putBoolean(PARAM_SEND_SMS, sendSMS)
                    if (throwable is RetrofitException) {
                        handleApiError(throwable, bundle, UPDATE_EVENT_API)
                    }
                })
        )
    }

    override fun isTimeInPast(dateCalendar: Calendar, hour: Int, minute: Int): Boolean {
        // The chosen moment takes year, month and day from dateCalendar plus the given hour and
        // minute. Seconds and milliseconds stay at the moment of this call, so, for example, today
        // at 09:30 checked at 10:00 returns true.
        val selected = Calendar.getInstance()
        selected[Calendar.YEAR] = dateCalendar.get(Calendar.YEAR)
        selected[Calendar.MONTH] = dateCalendar.get(Calendar.MONTH)
        selected[Calendar.DAY_OF_MONTH] = dateCalendar.get(Calendar.DAY_OF_MONTH)
        selected[Calendar.HOUR_OF_DAY] = hour
        selected[Calendar.MINUTE] = minute

        val current = Calendar.getInstance()

        return selected.time.before(current.time)
    }

    override fun fetchBatchList() {
        getMvpView().showLoading()
        // Asks for the offline batch type with a null second argument, and hands the response's
        // data list straight to the view.
        getCompositeDisposable().add(dataManager.getBatchesList(dataManager.getOrgId(), null, AppConstants.BatchType.OFFLINE.value)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({ batchBaseListModel ->
                if (!isViewAttached) {
                    return@subscribe
                }
                getMvpView().hideLoading()
                getMvpView().showBatchList(batchBaseListModel.data)
            }, { throwable ->
                if (!isViewAttached) {
                    return@subscribe
                }
                getMvpView().hideLoading()
                if (throwable is RetrofitException) {
                    // This call needs no arguments to repeat, so no bundle is passed.
                    handleApiError(throwable, null, Batch_List_API)
                }
            }))
    }

    /**
     * Builds the create request from the selected batches; returns null when no batch is selected.
     */
    fun buildCreateEventRequest(
        eventName: String?, batchList: ArrayList<BatchBaseModel>?,
        startTime: String?, sendSMS: Boolean
    ): JsonObject? {
        // Declared outside apply so that the emptiness check after the object is built sees the
        // same array.
        val batchCode = JsonArray()
        return JsonObject().apply {
            addProperty("name", eventName)
            // The flag is sent as 1 or 0, not as a JSON boolean.
            addProperty("sendSMS", if (sendSMS) 1 else 0)
            batchList?.forEach { batchBaseModel ->
                if (batchBaseModel.isSelected) {
                    batchCode.add(batchBaseModel.batchCode)
                }
            }
            add("batchCode", batchCode)
            addProperty("startTime", startTime)
        }.let {
            // With no selected batch, the partly built object is discarded and null is returned.
            if (batchCode.size() == 0) null else it
        }
    }

    fun buildUpdateEventRequest(eventId: Int, dateTime: String?, eventName: String?, sendSMS: Boolean): JsonObject {
        return JsonObject().apply {
            addProperty("id", eventId)
            addProperty("name", eventName)
            addProperty("startTime", dateTime)
            addProperty("sendSMS", if (sendSMS) 1 else 0)
        }
    }

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            UPDATE_EVENT_API -> {
                // Without a bundle the event id is unknown, so the update is not retried.
                if (bundle != null) {
                    updateEvent(
                        bundle.getInt(PARAM_EVENT_ID),
                        bundle.getString(PARAM_DATE_TIME),
                        bundle.getString(PARAM_EVENT_NAME),
                        bundle.getBoolean(PARAM_SEND_SMS)
                    )
                }
            }
            Batch_List_API -> {
                fetchBatchList()
            }
            Create_Event_API -> {
                // With a null bundle, every argument becomes null or false, so
                // buildCreateEventRequest returns null and the view is told no batch is selected.
                createEvent(
                    bundle?.getString(PARAM_EVENT_NAME),
                    bundle?.getParcelableArrayList(PARAM_BATCH_CODE)
                    , bundle?.getString(PARAM_DATE_TIME), bundle?.getBoolean(
                        PARAM_SEND_SMS
                    ) ?: false
                )
            }
        }
    }

    /**
     * These are Bundle keys and API tags. Each key must be the same where the error handlers save
     * it and where onRetry reads it, and each tag must match a when branch.
     */
    companion object {
        const val PARAM_EVENT_ID = "PARAM_EVENT_ID"
        const val PARAM_DATE_TIME = "param_date_time"
        const val PARAM_EVENT_NAME = "param_event_name"
        const val PARAM_SEND_SMS = "PARAM_SEND_SMS"
        const val PARAM_BATCH_CODE = "param_batch_code"
        const val UPDATE_EVENT_API = "UPDATE_EVENT_API"
        const val Create_Event_API = "Create_Event_API"
        const val Batch_List_API = "Batch_List_API"
    }

}
