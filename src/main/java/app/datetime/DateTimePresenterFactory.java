package app.datetime;

import javax.inject.Provider;

import app.data.DataManager;
import app.scheduler.SchedulerProvider;

/**
 * Builds DateTimePresenter instances, resolving each of the three providers again on every get().
 */
public final class DateTimePresenterFactory<V> implements Provider {

    public final Provider<DataManager> dataManager;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<pu.a_2> appUtils;

    public DateTimePresenterFactory(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<pu.a_2> appUtils) {

        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.appUtils = appUtils;
    }

    public static <V> DateTimePresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<pu.a_2> appUtils) {
        return new DateTimePresenterFactory<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Builds the presenter from ready dependencies without going through the providers.
     */
    public static <V> DateTimePresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, pu.a_2 appUtils) {
        return new DateTimePresenter<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Each call returns a new presenter instance, never a shared one.
     */
    @Override
    public DateTimePresenter<V> get() {
        return newInstance(dataManager.get(),
                schedulerProvider.get(),
                appUtils.get());
    }
}
