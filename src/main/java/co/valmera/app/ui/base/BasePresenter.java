/*
 * Holds the presenter's one view reference between onAttach and onDetach, and answers session and
 * role questions from the DataManager. Subclasses reach the data manager, the schedulers and the
 * shared CompositeDisposable through the getters, and add their requests' subscriptions to that
 * composite. Everything that touches the view first checks that one is attached and that it is an
 * MvpView, so a result arriving after onDetach shows nothing.
 */
package co.valmera.app.ui.base;

import android.os.Bundle;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;
import co.hodor.lcvsw.R;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's presenters: the data manager, schedulers and disposables of its requests, the
 * attached view, and the handling of a failed request, which offers the user a retry that comes
 * back to {@link #onRetry(Bundle, String)} with the request's bundle and tag.
 */
public class BasePresenter<V> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    /**
     * Null before onAttach and after onDetach; isViewAttached reads this.
     */
    private V mvpView;

    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    /** Drops the view and disposes of the requests still running. */
    @Override
    public void onDetach() {
        // clear, not dispose, stops the running requests but leaves the composite usable, so the
        // presenter can be attached again and add new ones.
        compositeDisposable.clear();
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    /** A user is logged in and holds an access token. */
    public boolean isSessionActive() {
        // Both are needed: the logged-in mode without an access token still counts as no session.
        return dataManager.getLoginMode() == co.valmera.app.utils.AppConstants.SortOrder.MODE_LOGGED_IN.getType()
                && dataManager.getAccessToken() != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    /** The session is a guest's. */
    public boolean isGuestUser() {
        return dataManager.getPreferences().isGuestUser();
    }

    /** The user belongs to an organisation. */
    public boolean isOrgUser() {
        // An org id of 0 or below means no organisation.
        return dataManager.getOrgId() > 0;
    }

    /** The attached view reports a network connection. */
    public boolean isNetworkConnected() {
        // False when no view is attached or the view is not an MvpView.
        return mvpView instanceof MvpView && ((MvpView) mvpView).isNetworkConnected();
    }

    /** The signed-in user is a tutor. */
    public boolean isTeacher() {
        return dataManager.getUserType() == co.valmera.app.utils.AppConstants.UserType.TUTOR.getValue();
    }

    /** The signed-in user is a student. */
    public boolean isStudent() {
        return dataManager.getUserType() == co.valmera.app.utils.AppConstants.UserType.STUDENT.getValue();
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Shows the failure on the view with a retry, which calls {@link #onRetry} with the same
     * bundle and tag. The message is the backend's where it gave one.
     */
    public void handleApiError(RetrofitException e, Bundle bundle, String tag) {
        // Without an attached MvpView the error is dropped and no retry is offered.
        if (!(mvpView instanceof MvpView)) {
            return;
        }
        String message = e != null ? e.getErrorMessage() : null;
        // Either e is null or the backend sent no message, so the generic try-again text is shown.
        if (message == null) {
            message = dataManager.getContext().getString(R.string.error_occurred_please_try_again);
        }
        ((MvpView) mvpView).showRetryError(message, () -> onRetry(bundle, tag));
    }

    /** Repeats the request that failed under {@code tag}; presenters override it. */
    public void onRetry(Bundle bundle, String tag) {
    }
}
