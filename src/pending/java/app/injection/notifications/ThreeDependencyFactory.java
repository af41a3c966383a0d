package app.injection.notifications;

import javax.inject.Provider;

import data.DataManager;
import pu.a_2;
import scheduler.SchedulerProvider;

/**
 * Each get() builds a new presenter; the providers are resolved in the constructor's parameter
 * order.
 */
public final class ThreeDependencyFactory<V extends NotificationRecipientsView>
        implements Provider {
    /**
     * Field names differ from what they hold: this one supplies the SchedulerProvider, while
     * schedulerProvider supplies the a_2.
     */
    public final Provider<SchedulerProvider> apiProvider;

    public final Provider<DataManager> dataProvider;

    public final Provider<a_2> schedulerProvider;

    public ThreeDependencyFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends NotificationRecipientsView> ThreeDependencyFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        return new ThreeDependencyFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    public static <V extends NotificationRecipientsView> NotificationRecipientsPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        return new NotificationRecipientsPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public NotificationRecipientsPresenterImpl<V> get() {
        // Argument order must match newInstance: data manager, SchedulerProvider, then a_2.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
