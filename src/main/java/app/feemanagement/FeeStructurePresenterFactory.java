/*
 * Builds FeeStructurePresenter objects for views that extend BatchSelectionView. The constructor
 * and create only store three Providers. get draws a DataManager, SchedulerProvider and
 * CompositeDisposable from them on each call and hands them to newInstance, which constructs a new
 * presenter. The bound on V is repeated on the class, create and newInstance, so the presenter's
 * view type stays a BatchSelectionView throughout.
 */
package app.feemanagement;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructurePresenter;

public final class FeeStructurePresenterFactory<V extends BatchSelectionView> implements Provider {

    public final Provider<DataManager> dataManager;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> appUtils;

    public FeeStructurePresenterFactory(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appUtils) {

        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.appUtils = appUtils;
    }

    public static <V extends BatchSelectionView> FeeStructurePresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appUtils) {
        return new FeeStructurePresenterFactory<>(dataManager, schedulerProvider, appUtils);
    }

    public static <V extends BatchSelectionView> FeeStructurePresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable appUtils) {
        return new FeeStructurePresenter<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Returns a new presenter on every call; any sharing of its dependencies depends on the
     * Providers.
     */
    @Override
    public FeeStructurePresenter<V> get() {
        return newInstance(dataManager.get(),
                schedulerProvider.get(),
                appUtils.get());
    }
}
