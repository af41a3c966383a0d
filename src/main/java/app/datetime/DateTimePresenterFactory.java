/*
 * Provider that builds a new DateTimePresenter each time get is called. The constructor and create
 * only store the three Providers. get pulls one DataManager, SchedulerProvider and
 * CompositeDisposable from them and hands those to newInstance, which callers can also use
 * directly with ready values.
 */
package app.datetime;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

public final class DateTimePresenterFactory<V> implements Provider {

    public final Provider<DataManager> dataManager;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable given to each presenter.
     */
    public final Provider<CompositeDisposable> appUtils;

    public DateTimePresenterFactory(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appUtils) {

        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.appUtils = appUtils;
    }

    public static <V> DateTimePresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appUtils) {
        return new DateTimePresenterFactory<>(dataManager, schedulerProvider, appUtils);
    }

    public static <V> DateTimePresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable appUtils) {
        return new DateTimePresenter<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Whether the dependencies are shared depends on what each Provider returns; this method
     * itself never caches.
     */
    @Override
    public DateTimePresenter<V> get() {
        return newInstance(dataManager.get(),
                schedulerProvider.get(),
                appUtils.get());
    }
}
