/*
 * Extends BasePresenter bound to the plain MvpView type, passing it the data manager, schedulers
 * and disposables, and keeps two extra references for the object's life.
 */
package di.player;

import android.app.Application;

import app.mvp.MvpView;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter that also holds the screen's {@link BaseCallbacks} and the {@link Application}.
 */
public class ApplicationPresenter extends BasePresenter<MvpView> {

    private final BaseCallbacks baseActivity;
    private final Application application;

    public ApplicationPresenter(DataManager dataManager, CompositeDisposable compositeDisposable,
                                SchedulerProvider schedulerProvider, BaseCallbacks baseActivity,
                                Application application) {
        // The constructor takes the disposables before the schedulers, but BasePresenter wants the
        // schedulers second, so the order is swapped here.
        super(dataManager, schedulerProvider, compositeDisposable);
        this.baseActivity = baseActivity;
        this.application = application;
    }
}
