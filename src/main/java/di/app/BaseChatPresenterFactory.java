/*
 * Supplies a new BooleanUtils on each get call, built from four dependencies that each come from
 * their own provider. The providers are held in fields set once at construction. get resolves them
 * in a fixed order (callbacks, data manager, scheduler provider, application) and passes the
 * results to newInstance, which calls the constructor directly.
 */
package di.app;

import android.app.Application;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

public final class BaseChatPresenterFactory implements Provider<BooleanUtils> {
    public final Provider<BaseCallbacks> baseActivityProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> utilsProvider;
    public final Provider<Application> applicationProvider;

    public BaseChatPresenterFactory(Provider<BaseCallbacks> baseActivityProvider, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> utilsProvider, Provider<Application> applicationProvider) {
        this.baseActivityProvider = baseActivityProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.utilsProvider = utilsProvider;
        this.applicationProvider = applicationProvider;
    }

    public static BaseChatPresenterFactory create(Provider<BaseCallbacks> baseActivityProvider,
                                                  Provider<DataManager> dataManagerProvider,
                                                  Provider<SchedulerProvider> utilsProvider,
                                                  Provider<Application> applicationProvider) {

        return new BaseChatPresenterFactory(baseActivityProvider, dataManagerProvider, utilsProvider, applicationProvider);
    }

    /**
     * Argument order here must match the BooleanUtils constructor order, because get passes the
     * provider results by position.
     */
    public static BooleanUtils newInstance(BaseCallbacks baseActivity, DataManager dataManager, SchedulerProvider utils, Application application) {
        return new BooleanUtils(baseActivity, dataManager, utils, application);
    }

    @Override
    public BooleanUtils get() {
        // Every provider is queried again on every call, so whether instances are shared is
        // decided by the providers passed in, not by this factory.
        return newInstance(baseActivityProvider.get(), dataManagerProvider.get(), utilsProvider.get(), applicationProvider.get());
    }
}
