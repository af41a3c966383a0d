/*
 * Screen callbacks: create or update results, a missing batch selection, and the loaded batches.
 */
package app.eventbatch

import co.valmera.app.data.model.base.BatchBaseModel
import app.mvp.MvpView
import java.util.ArrayList

interface EventBatchView : MvpView {

    fun showNoBatchSelected()

    fun onEventSaved()

    fun onEventCreated(sendSMS: Boolean, hasBatch: Boolean?)

    fun showBatchList(data: ArrayList<BatchBaseModel>)
}
