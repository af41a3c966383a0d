/*
 * Constructs a BasePresenter for any MvpView and stores the given BaseCallbacks in a final field
 * that only the constructor sets.
 */
package di.presenter;

import app.mvp.MvpView;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter that also holds the screen's {@link BaseCallbacks}.
 */
public class ReportPresenter extends BasePresenter<MvpView> {

    private final BaseCallbacks baseView;

    public ReportPresenter(DataManager dataManager, CompositeDisposable compositeDisposable,
                           SchedulerProvider schedulerProvider, BaseCallbacks baseView) {
        // BasePresenter expects dataManager, schedulerProvider, compositeDisposable in that order,
        // which is not the order this constructor takes them in.
        super(dataManager, schedulerProvider, compositeDisposable);
        this.baseView = baseView;
    }
}
