/*
 * Produces ViewMarkPresenterImpl instances for views bound by MessageView. The three providers are
 * stored at construction, and each get call asks every provider for a value and forwards them to
 * newInstance, which calls the presenter constructor. Callers that already hold the DataManager,
 * SchedulerProvider and CompositeDisposable can skip the providers and call newInstance
 * themselves.
 */
package app.attendance;

import co.valmera.app.ui.tutor.attendance.viewmark.ViewMarkPresenterImpl;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class ViewMarkPresenterFactory<V extends MessageView> implements Provider {
    /**
     * Supplies the SchedulerProvider; the field named schedulerProvider holds the CompositeDisposable instead.
     */
    public final Provider<SchedulerProvider> apiProvider;
    /**
     * Source of the DataManager, the first constructor argument of the presenter.
     */
    public final Provider<DataManager> dataProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public ViewMarkPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static shortcut for the constructor, taking the providers in the same order.
     */
    public static <V extends MessageView> ViewMarkPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new ViewMarkPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    /**
     * Creates a fresh presenter per call from the given objects.
     */
    public static <V extends MessageView> ViewMarkPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ViewMarkPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ViewMarkPresenterImpl<V> get() {
        // Order of arguments must match newInstance: data manager, SchedulerProvider, CompositeDisposable.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
