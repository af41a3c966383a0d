/*
 * Builds BasePresenter objects from a BaseCallbacks provider and a DataManager provider; get reads
 * both providers on every call and passes the values to newInstance.
 */
package app.presenter.base;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class BasePresenterFactory
        implements Provider {
    public final Provider<BaseCallbacks> baseProvider;

    public final Provider<DataManager> dataProvider;

    /**
     * Takes the BaseCallbacks provider before the DataManager provider, and create keeps that
     * order.
     */
    public BasePresenterFactory(Provider<BaseCallbacks> baseProvider, Provider<DataManager> dataProvider) {
        this.baseProvider = baseProvider;
        this.dataProvider = dataProvider;
    }

    public static BasePresenterFactory create(Provider<BaseCallbacks> baseProvider, Provider<DataManager> dataProvider) {
        return new BasePresenterFactory(baseProvider, dataProvider);
    }

    /**
     * Each call constructs a new SchedulerProvider and CompositeDisposable for the presenter
     * rather than taking them from providers.
     */
    public static BasePresenter newInstance(BaseCallbacks baseCallbacks, DataManager dataManager) {
        return new BasePresenter(dataManager, new SchedulerProvider(), new CompositeDisposable());
    }

    @Override
    public BasePresenter get() {
        return newInstance(baseProvider.get(), dataProvider.get());
    }
}
