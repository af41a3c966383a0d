package app.assignment2;

import javax.inject.Provider;

import data.DataManager;
import pu.a_2;
import scheduler.SchedulerProvider;

/**
 * Each get() makes a new ProfileTabPresenterImpl; nothing is cached between calls.
 */
public final class AssignmentPresenterFactory<V extends ProfileTabView> implements Provider {
    /**
     * Holds the SchedulerProvider; schedulerProvider below actually holds the a_2, despite the
     * names.
     */
    public final Provider<SchedulerProvider> apiProvider;
    public final Provider<DataManager> dataProvider;

    public final Provider<a_2> schedulerProvider;

    public AssignmentPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends ProfileTabView> AssignmentPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        return new AssignmentPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    public static <V extends ProfileTabView> ProfileTabPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        return new ProfileTabPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public ProfileTabPresenterImpl<V> get() {
        // Argument order must stay data manager, SchedulerProvider, a_2 to match the constructor.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
