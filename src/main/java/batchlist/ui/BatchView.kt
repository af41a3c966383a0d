/*
 * Screen contract that BatchPresenter fills with its call results. startRefreshing and
 * stopRefreshing have empty defaults, so a screen overrides them only if it has a refresh
 * indicator.
 */
package batchlist.ui

import app.mvp.MvpView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel

interface BatchView : MvpView {

    fun onInviteSent()
    fun onBatchRemoved()
    fun showBatchProgress(batches: ArrayList<BatchProgressModel>)
    fun showBatches(batches: ArrayList<BatchBaseModel>)
    fun onStudentActiveUpdated()
    fun showEmptyProgress()

    /** The batches are being loaded. */
    fun startRefreshing() {}

    /** The batches finished loading. */
    fun stopRefreshing() {}
}
