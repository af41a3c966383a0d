/*
 * Builds OtpPresenter objects for views that extend OtpView. Three Providers are stored by the
 * constructor or by create. get draws a DataManager, SchedulerProvider and CompositeDisposable
 * from them on each call and passes them to newInstance, which builds a new presenter. newInstance
 * can be called on its own when the three values are already at hand.
 */
package app.otp;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import co.valmera.app.ui.common.otp.OtpPresenter;

public final class OtpPresenterFactory<V extends OtpView> implements Provider {

    public final Provider<DataManager> dataManager;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<io.reactivex.disposables.CompositeDisposable> appUtils;

    public OtpPresenterFactory(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> appUtils) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.appUtils = appUtils;
    }

    public static <V extends OtpView> OtpPresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> appUtils) {
        return new OtpPresenterFactory<>(dataManager, schedulerProvider, appUtils);
    }

    public static <V extends OtpView> OtpPresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable appUtils) {
        return new OtpPresenter<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Never caches: two calls give two presenters, built from whatever the Providers return.
     */
    @Override
    public OtpPresenter<V> get() {
        return newInstance(dataManager.get(),
                schedulerProvider.get(),
                appUtils.get());
    }
}
