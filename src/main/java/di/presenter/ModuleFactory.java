/*
 * Creates a new ModulePresenter on every get call from four providers kept in final fields. get
 * pulls a DataManager, a CompositeDisposable, a SchedulerProvider and a BaseCallbacks in that
 * order. It passes them by position through newInstance to the ModulePresenter constructor. create
 * mirrors the constructor as a static method.
 */
package di.presenter;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class ModuleFactory implements Provider<ModulePresenter> {
    /**
     * Supplies the DataManager, which is the presenter's first constructor argument.
     */
    public final Provider<DataManager> sessionProvider;
    public final Provider<CompositeDisposable> networkProvider;
    /**
     * Supplies the SchedulerProvider passed third; its parameter in newInstance is named
     * prefsHelper.
     */
    public final Provider<SchedulerProvider> prefsProvider;
    public final Provider<BaseCallbacks> baseActivityProvider;

    public ModuleFactory(Provider<DataManager> sessionProvider, Provider<CompositeDisposable> networkProvider, Provider<SchedulerProvider> prefsProvider, Provider<BaseCallbacks> baseActivityProvider) {
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.prefsProvider = prefsProvider;
        this.baseActivityProvider = baseActivityProvider;
    }

    public static ModuleFactory create(Provider<DataManager> sessionProvider,
                                       Provider<CompositeDisposable> networkProvider,
                                       Provider<SchedulerProvider> prefsProvider,
                                       Provider<BaseCallbacks> baseActivityProvider) {

        return new ModuleFactory(sessionProvider, networkProvider, prefsProvider,
                baseActivityProvider);

    }

    public static ModulePresenter newInstance(DataManager sessionImpl, CompositeDisposable scheduler, SchedulerProvider prefsHelper,
                                  BaseCallbacks baseView) {
        return new ModulePresenter(sessionImpl, scheduler, prefsHelper, baseView);
    }

    @Override
    public ModulePresenter get() {
        // A new presenter is built per call and nothing is cached, so whether the underlying
        // objects are shared is decided by the providers.
        return newInstance(sessionProvider.get(), networkProvider.get(), prefsProvider.get(), baseActivityProvider.get());
    }
}
