/*
 * Presenter contract over a BatchStudentsView for a selectable list with filter state, notices,
 * empty state, refresh and select-all.
 */
package app.batch.students;

import app.mvp.MvpPresenter;

public interface FeeStudentListView<V extends BatchStudentsView> extends MvpPresenter<V> {

    void showFilterLabel(String filterLabel);

    boolean isFilterApplied();

    int getSelectedCount();

    void showEmptyState();

    void refreshList();

    void showNotice(String notice);

    void setAllSelected(boolean allSelected);

    boolean isAllSelected();
}
