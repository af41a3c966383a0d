/*
 * Supplies FeeStudentListPresenterImpl presenters for BatchStudentsView views from three stored
 * providers. Each get call reads one value from each provider and passes them to newInstance,
 * which runs the presenter constructor, so each call returns a new presenter. The static create
 * and newInstance methods let callers build the factory or a presenter directly.
 */
package app.batch.students;

import feestudentlist.FeeStudentListPresenterImpl;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class FeeStudentListPresenterFactory<V extends BatchStudentsView> implements Provider {
    /**
     * Supplies the SchedulerProvider; the field named schedulerProvider supplies the CompositeDisposable, so the
     * names are swapped.
     */
    public final Provider<SchedulerProvider> apiProvider;
    /**
     * Provides the DataManager passed as the presenter's first constructor argument.
     */
    public final Provider<DataManager> dataProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public FeeStudentListPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Wraps the constructor; parameters follow the same data, scheduler, disposable order.
     */
    public static <V extends BatchStudentsView> FeeStudentListPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new FeeStudentListPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    /**
     * No caching: a new presenter is returned for every call.
     */
    public static <V extends BatchStudentsView> FeeStudentListPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new FeeStudentListPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public FeeStudentListPresenterImpl<V> get() {
        // Arguments must stay data manager, SchedulerProvider, CompositeDisposable to match the constructor.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
