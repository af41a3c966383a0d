/*
 * Presenter contract for the sign-ups screen. Its bound is plain MvpView, not SignUpsMvpView. It
 * covers the empty state, loading and refresh flags, batch selection and filters, and sign-up
 * status.
 */
package app.di.signups;

import java.util.ArrayList;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public interface SignUpsView<V extends MvpView> extends MvpPresenter<V> {
    void showEmptyState();

    boolean isLoading();

    boolean isRefreshing();

    void showBatchSelection(int selectedPosition, ArrayList<Integer> batches, int fetchFrom);

    void showBatchFilters(int type, boolean showFilter, ArrayList<Integer> batches, ArrayList<Integer> chips, ArrayList<Integer> tabs);

    void setRefreshing(boolean isRefreshing);

    void showSignUpStatus(boolean actionType, int signUpId, String status);
}
