package app.batch;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl;

import javax.inject.Provider;

import data.DataManager;
import pu.a_2;
import scheduler.SchedulerProvider;

/**
 * Each get() yields a new SelectItemPresenterImpl; no sharing between calls.
 */
public final class SelectItemPresenterFactory<V extends FeeStructureView> implements Provider {
    /**
     * Holds the SchedulerProvider; schedulerProvider holds the a_2, so the names do not match
     * their types.
     */
    public final Provider<SchedulerProvider> apiProvider;
    public final Provider<DataManager> dataProvider;

    public final Provider<a_2> schedulerProvider;

    public SelectItemPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends FeeStructureView> SelectItemPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        return new SelectItemPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    public static <V extends FeeStructureView> SelectItemPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        return new SelectItemPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SelectItemPresenterImpl<V> get() {
        // Keep this argument order in line with newInstance: data manager, SchedulerProvider, a_2.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
