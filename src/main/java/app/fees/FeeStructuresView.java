package app.fees;

import app.mvp.MvpPresenter;

/**
 * Presenter interface for the fee structures screen.
 */

public interface FeeStructuresView<V extends FeeStructureView> extends MvpPresenter<V> {
    /**
     * Structure id comes first, then fee id. Both are int, so swapping them compiles.
     */
    void showFeeUpdate(int feeStructureId, int feeId);
    void showStructureCount(int count);
}
