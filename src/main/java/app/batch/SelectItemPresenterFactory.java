/*
 * Creates SelectItemPresenterImpl presenters for FeeStructureView views. The factory keeps three
 * providers; get draws a DataManager, a SchedulerProvider and a CompositeDisposable from them at
 * call time and hands them to newInstance. newInstance only invokes the presenter constructor, so
 * every presenter returned is a new object, while whether the three dependencies are shared
 * depends on the providers.
 */
package app.batch;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectItemPresenterImpl;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class SelectItemPresenterFactory<V extends FeeStructureView> implements Provider {
    /**
     * Holds the SchedulerProvider; schedulerProvider holds the CompositeDisposable, so the names do not match
     * their types.
     */
    public final Provider<SchedulerProvider> apiProvider;
    /**
     * Provides the DataManager given as the presenter's first argument.
     */
    public final Provider<DataManager> dataProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public SelectItemPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static <V extends FeeStructureView> SelectItemPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new SelectItemPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    /**
     * Usable without providers when the dependencies already exist.
     */
    public static <V extends FeeStructureView> SelectItemPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SelectItemPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SelectItemPresenterImpl<V> get() {
        // Keep this argument order in line with newInstance: data manager, SchedulerProvider, CompositeDisposable.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
