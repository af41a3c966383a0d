/*
 * Supplies FeeStructuresPresenter objects for a view type V bounded by FeeStructureView. The
 * constructor only stores the three providers. Every get call queries each provider once, in this
 * order: data manager, scheduler provider, disposable set. It then builds a new presenter through
 * newInstance. The static methods create and newInstance let callers build either the factory or a
 * presenter without calling a constructor themselves.
 */
package app.fees;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.tutor.feemanagement.settings.structures.FeeStructuresPresenter;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class FeeStructuresPresenterFactory<V extends FeeStructureView> implements
        Provider {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public FeeStructuresPresenterFactory(Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable>
                                                 compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends FeeStructureView> FeeStructuresPresenterFactory<V>
    create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
           Provider<CompositeDisposable> compositeDisposableProvider) {
        return new FeeStructuresPresenterFactory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * Builds the presenter from values already in hand, skipping the providers. The argument order
     * matches the presenter's constructor.
     */
    public static <V extends FeeStructureView> FeeStructuresPresenter<V>
    newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable
                        compositeDisposable) {
        return new FeeStructuresPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Returns a new presenter on each call. Its values are whatever each provider returns at that
     * moment.
     */
    @Override
    public FeeStructuresPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
