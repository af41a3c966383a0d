/*
 * Creates a new ReportPresenter on every get call from four providers held in final fields. get
 * resolves a DataManager, a CompositeDisposable, a SchedulerProvider and a BaseCallbacks in that
 * order. It passes them by position to newInstance, which calls the ReportPresenter constructor.
 * create is a static equivalent of the constructor.
 */
package di.presenter;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class ReportPresenterFactory implements Provider<ReportPresenter> {
    public final Provider<DataManager> sessionProvider;
    /**
     * Supplies the CompositeDisposable passed second, named scheduler in newInstance.
     */
    public final Provider<CompositeDisposable> networkProvider;
    public final Provider<SchedulerProvider> prefsProvider;
    public final Provider<BaseCallbacks> baseActivityProvider;

    public ReportPresenterFactory(Provider<DataManager> sessionProvider, Provider<CompositeDisposable> networkProvider, Provider<SchedulerProvider> prefsProvider, Provider<BaseCallbacks> baseActivityProvider) {
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.prefsProvider = prefsProvider;
        this.baseActivityProvider = baseActivityProvider;
    }

    public static ReportPresenterFactory create(Provider<DataManager> sessionProvider,
                                       Provider<CompositeDisposable> networkProvider,
                                       Provider<SchedulerProvider> prefsProvider,
                                       Provider<BaseCallbacks> baseActivityProvider) {

        return new ReportPresenterFactory(sessionProvider, networkProvider, prefsProvider,
                baseActivityProvider);

    }

    /**
     * Keeps the ReportPresenter constructor's argument order, which get depends on when it passes
     * provider results by position.
     */
    public static ReportPresenter newInstance(DataManager sessionImpl, CompositeDisposable scheduler, SchedulerProvider prefsHelper,
                                  BaseCallbacks baseView) {
        return new ReportPresenter(sessionImpl, scheduler, prefsHelper, baseView);
    }

    @Override
    public ReportPresenter get() {
        // Returns a new presenter each time, so two calls never share the instance built here.
        return newInstance(sessionProvider.get(), networkProvider.get(), prefsProvider.get(), baseActivityProvider.get());
    }
}
