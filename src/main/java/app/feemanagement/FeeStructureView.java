/*
 * Presenter contract for a fee structure screen bound to a BatchSelectionView: joining batch
 * names, taking updated fee totals and reacting to batch count changes.
 */
package app.feemanagement;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface FeeStructureView<V extends BatchSelectionView> extends MvpPresenter<V> {
    String joinBatchNames(ArrayList<BatchBaseModel> selectedBatches);

    void onFeeUpdated(int totalPaidAmount, int totalFeeAmount, int totalDiscount);

    void onBatchCountChanged(int count);
}
