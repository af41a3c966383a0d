/*
 * Makes SignUpsPresenter instances for any view type V that extends SignUpsMvpView. The three
 * providers are stored as given. get draws one value from each and passes them to newInstance in
 * this order: data manager, scheduler provider, disposable set. That is also the order of the
 * presenter's constructor arguments. Nothing is cached, so each get call produces a separate
 * presenter object.
 */
package app.di.signups;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.tutor.signups.SignUpsPresenter;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class SignUpsPresenterFactory<V extends SignUpsMvpView> implements Provider {

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public SignUpsPresenterFactory(Provider<DataManager> dataManagerProvider,
                                   Provider<SchedulerProvider> schedulerProvider,
                                   Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Mirrors the constructor. V is inferred from where the result is assigned.
     */
    public static <V extends SignUpsMvpView> SignUpsPresenterFactory<V>
    create(Provider<DataManager> dataManagerProvider,
           Provider<SchedulerProvider> schedulerProvider,
           Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SignUpsPresenterFactory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * The diamond operator takes the presenter's type argument from the declared return type,
     * SignUpsPresenter<V>.
     */
    public static <V extends SignUpsMvpView> SignUpsPresenter<V> newInstance(DataManager
                                                                                     dataManager,
                                                                             SchedulerProvider schedulerProvider,
                                                                             CompositeDisposable compositeDisposable) {
        return new SignUpsPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public SignUpsPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
