/*
 * Produces a new ApplicationPresenter on each get call from five providers captured at
 * construction. get resolves them in the order data manager, disposable container, scheduler
 * provider, callbacks, application. newInstance then forwards those values by position to the
 * ApplicationPresenter constructor. create is a static equivalent of the constructor, so callers
 * can build the factory without using new.
 */
package di.player;

import android.app.Application;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class ApplicationPresenterFactory implements Provider<ApplicationPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    /**
     * Source of the CompositeDisposable given to the presenter as its second argument.
     */
    public final Provider<CompositeDisposable> networkProvider;
    public final Provider<SchedulerProvider> utilsProvider;
    public final Provider<BaseCallbacks> baseActivityProvider;
    public final Provider<Application> applicationProvider;

    public ApplicationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> networkProvider, Provider<SchedulerProvider> utilsProvider,
                                       Provider<BaseCallbacks> baseActivityProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.networkProvider = networkProvider;
        this.utilsProvider = utilsProvider;
        this.baseActivityProvider = baseActivityProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationPresenterFactory create(Provider<DataManager> dataManagerProvider,
                                                     Provider<CompositeDisposable> networkProvider,
                                                     Provider<SchedulerProvider> utilsProvider,
                                                     Provider<BaseCallbacks> baseActivityProvider,
                                                     Provider<Application> applicationProvider) {

        return new ApplicationPresenterFactory(dataManagerProvider, networkProvider, utilsProvider, baseActivityProvider, applicationProvider);
    }

    /**
     * Parameter order matches the presenter constructor, so changing either side means changing
     * get as well, since get passes values by position.
     */
    public static ApplicationPresenter newInstance(DataManager dataManager, CompositeDisposable network, SchedulerProvider utils, BaseCallbacks baseActivity, Application application) {
        return new ApplicationPresenter(dataManager, network, utils, baseActivity, application);
    }

    @Override
    public ApplicationPresenter get() {
        // No result is cached: each call makes five provider calls and one construction, so two
        // calls yield two separate presenters.
        return newInstance(dataManagerProvider.get(), networkProvider.get(), utilsProvider.get(), baseActivityProvider.get(), applicationProvider.get());
    }
}
