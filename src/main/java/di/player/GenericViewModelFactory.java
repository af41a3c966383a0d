/*
 * Builds a GenericViewModel for any session type V bounded by UserSession. On each get call it
 * fetches a data manager, a scheduler provider, a disposable container and an analytics helper
 * from four stored providers. V exists only at compile time and none of the providers depends on
 * it, so the same factory shape serves every V. create and newInstance are generic static methods
 * whose V is inferred at the call site.
 */
package di.player;

import javax.inject.Provider;

import analytics.AnalyticsHelper;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class GenericViewModelFactory<V extends UserSession> implements Provider<GenericViewModel<V>> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> utilsProvider;
    public final Provider<CompositeDisposable> networkProvider;
    public final Provider<AnalyticsHelper> analyticsProvider;

    public GenericViewModelFactory(Provider<DataManager> dataManagerProvider,
                                   Provider<SchedulerProvider> utilsProvider,
                                   Provider<CompositeDisposable> networkProvider,
                                   Provider<AnalyticsHelper> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.utilsProvider = utilsProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static <V extends UserSession> GenericViewModelFactory<V> create(Provider<DataManager> dataManagerProvider,
                                                                            Provider<SchedulerProvider> utilsProvider,
                                                                            Provider<CompositeDisposable> networkProvider,
                                                                            Provider<AnalyticsHelper> analyticsProvider) {
        return new GenericViewModelFactory<>(dataManagerProvider, utilsProvider, networkProvider, analyticsProvider);
    }

    public static <V extends UserSession> GenericViewModel<V> newInstance(
            DataManager dataManager,
            SchedulerProvider utils,
            CompositeDisposable network,
            AnalyticsHelper analytics) {
        // The diamond makes the constructor's type argument follow the V inferred for this method,
        // so assigning the result to GenericViewModel<S> builds a GenericViewModel<S>.
        return new GenericViewModel<>(dataManager, utils, network, analytics);
    }

    @Override
    public GenericViewModel<V> get() {
        // Each call asks all four providers again and returns a new view model.
        return newInstance(dataManagerProvider.get(), utilsProvider.get(), networkProvider.get(), analyticsProvider.get());
    }
}
