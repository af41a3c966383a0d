/*
 * Presenter contract over a FeeStructureView for selected items, timing entries, messages and an
 * item count.
 */
package app.batch;

import app.mvp.MvpPresenter;

public interface CreateBatchView<V extends FeeStructureView> extends MvpPresenter<V> {

    void showSelectedItem(String sid, int id);

    void showWelmeVan(String timing, int id, int startTime, int endTime);

    void showMessage(String s);

    void showItemCount(int size);
}
