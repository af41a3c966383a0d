/*
 * View callback that receives loaded batches and whether they replace the shown list.
 */
package app.batch.list

import app.mvp.MvpView

import co.valmera.app.data.model.batchV2.BatchesListingModel.TotalBatchesNew

interface BatchListView : MvpView {
    fun showBatches(totalBatches: TotalBatchesNew, shouldRefresh: Boolean)
}
