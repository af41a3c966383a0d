/*
 * Builds BatchesViewModel objects from four providers. Unlike the three-argument presenter
 * factories, the constructor and get take the CompositeDisposable before the SchedulerProvider,
 * and a BaseCallbacks comes last. get fetches one value from each provider per call and passes
 * them to newInstance, which creates a new view model every time.
 */
package app.batch.list;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class FourDependencyFactory implements Provider {


    public final Provider<DataManager> dataProvider;

    /**
     * Despite its name, supplies the CompositeDisposable, second in the view model's arguments.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    /**
     * Supplies the SchedulerProvider, third in the view model's arguments.
     */
    public final Provider<SchedulerProvider> apiProvider;

    public final Provider<BaseCallbacks> baseProvider;

    public FourDependencyFactory(Provider<DataManager> dataProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> apiProvider, Provider<BaseCallbacks> baseProvider) {
        this.dataProvider = dataProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiProvider = apiProvider;
        this.baseProvider = baseProvider;
    }

    public static FourDependencyFactory create(Provider<DataManager> dataProvider, Provider<CompositeDisposable> schedulerProvider, Provider<SchedulerProvider> apiProvider, Provider<BaseCallbacks> baseProvider) {
        return new FourDependencyFactory(dataProvider, schedulerProvider, apiProvider, baseProvider);
    }

    public static BatchesViewModel newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseCallbacks baseCallbacks) {
        return new BatchesViewModel(dataManager, compositeDisposable, schedulerProvider, baseCallbacks);
    }

    @Override
    public BatchesViewModel get() {
        // The order data, disposable, scheduler, callbacks must follow newInstance's parameters.
        return newInstance(dataProvider.get(), schedulerProvider.get(), apiProvider.get(), baseProvider.get());
    }
}
