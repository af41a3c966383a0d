/*
 * Builds an ActivityPresenter on demand from four injected providers. The constructor only stores
 * the providers. Each get call asks every provider for a value in this order: data manager,
 * disposable set, scheduler provider, activity callbacks. It passes those values to newInstance,
 * which calls the presenter constructor directly. Nothing is cached, so every get call returns a
 * new presenter. Whether the values inside it are new or shared objects depends on the providers
 * given.
 */
package app.di.base3;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class ActivityPresenterFactory implements Provider {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the BaseCallbacks value handed to the presenter as its last constructor argument.
     */
    public final Provider<BaseCallbacks> activityProvider;

    public ActivityPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable>
            compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseCallbacks>
                                            activityProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Takes the same arguments, in the same order, as the constructor.
     */
    public static ActivityPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable>
            compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseCallbacks>
                                                          activityProvider) {
        return new ActivityPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, activityProvider);
    }

    /**
     * Lets a caller build a presenter from values it already has, without any providers. get uses
     * it as well.
     */
    public static ActivityPresenter newInstance(DataManager dataManager, CompositeDisposable compositeDisposable,
                                                SchedulerProvider schedulerProvider, BaseCallbacks activity) {
        return new ActivityPresenter(dataManager, compositeDisposable, schedulerProvider, activity);
    }

    @Override
    public ActivityPresenter get() {
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), activityProvider.get());
    }
}
