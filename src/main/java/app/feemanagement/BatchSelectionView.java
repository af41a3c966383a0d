/*
 * View contract with a single callback that shows the details of one chosen batch.
 */
package app.feemanagement;

import co.valmera.app.data.model.batch.list.GetBatchesModel;

import app.mvp.MvpView;

public interface BatchSelectionView extends MvpView {
    void showBatchDetails(GetBatchesModel.BatchesModel selectedBatch);
}
