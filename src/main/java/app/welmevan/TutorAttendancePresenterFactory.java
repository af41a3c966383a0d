/*
 * Creates BatchClassEventsPresenter objects for a view type V bounded by ClassEventsView. It
 * stores three providers. Each get call reads one value from each, in this order: data manager,
 * scheduler provider, disposable set. It then builds a new presenter through newInstance.
 */
package app.welmevan;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class TutorAttendancePresenterFactory<V extends ClassEventsView> implements
        Provider {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public TutorAttendancePresenterFactory(Provider<DataManager> dataManagerProvider,
                                           Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable>
                                                   compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Builds the factory from the same three providers. V is inferred by the caller.
     */
    public static <V extends ClassEventsView> TutorAttendancePresenterFactory<V>
    create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
           Provider<CompositeDisposable> compositeDisposableProvider) {
        return new TutorAttendancePresenterFactory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * Constructs the presenter directly from values. get relies on it, and callers that hold plain
     * values can call it without providers.
     */
    public static <V extends ClassEventsView> BatchClassEventsPresenter<V>
    newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new BatchClassEventsPresenter<V>(dataManager, schedulerProvider,
                compositeDisposable);
    }

    /**
     * Each call returns a separate presenter, because nothing is cached.
     */
    @Override
    public BatchClassEventsPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
