/*
 * Extends BasePresenter for any MvpView and keeps the callbacks passed in.
 */
package app.di.base3;

import app.mvp.MvpView;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter that also holds the hosting screen's {@link BaseCallbacks}.
 */
public class ActivityPresenter extends BasePresenter<MvpView> {

    private final BaseCallbacks activity;

    /**
     * Takes the disposable container before the scheduler provider, the reverse of BasePresenter's
     * order, and swaps them back when calling super.
     */
    public ActivityPresenter(DataManager dataManager, CompositeDisposable compositeDisposable,
                             SchedulerProvider schedulerProvider, BaseCallbacks activity) {
        super(dataManager, schedulerProvider, compositeDisposable);
        this.activity = activity;
    }
}
