/*
 * Builds ProfileTabPresenterImpl presenters from three injected providers. create only wraps the
 * providers; get pulls one DataManager, SchedulerProvider and CompositeDisposable from them on
 * every call and passes them to newInstance, which constructs a new presenter. newInstance can
 * also be called directly when the three objects are already at hand.
 */
package app.assignment2;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class AssignmentPresenterFactory<V extends ProfileTabView> implements Provider {
    /**
     * Holds the SchedulerProvider; schedulerProvider below actually holds the CompositeDisposable, despite the
     * names.
     */
    public final Provider<SchedulerProvider> apiProvider;
    /**
     * Supplies the DataManager passed first to each presenter.
     */
    public final Provider<DataManager> dataProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public AssignmentPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Same as the constructor; the parameter order here is data, SchedulerProvider,
     * CompositeDisposable.
     */
    public static <V extends ProfileTabView> AssignmentPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new AssignmentPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    /**
     * Returns a new presenter each time; nothing is cached.
     */
    public static <V extends ProfileTabView> ProfileTabPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ProfileTabPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ProfileTabPresenterImpl<V> get() {
        // Argument order must stay data manager, SchedulerProvider, CompositeDisposable to match the constructor.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
