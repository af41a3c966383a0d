/*
 * Produces SelectChapterPresenter objects for a view type V bounded by NameListView. The factory
 * holds three providers. get asks each one for a value once per call, in this order: data manager,
 * scheduler provider, disposable set. It passes the values to newInstance, which calls the
 * presenter constructor. No presenter is kept, so two get calls give two distinct presenters.
 */
package app.names;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class SelectChapterPresenterFactory<V extends NameListView> implements Provider {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public SelectChapterPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider>
            schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * Static counterpart of the constructor. V comes from the assignment target.
     */
    public static <V extends NameListView> SelectChapterPresenterFactory<V> create(Provider<DataManager>
                                                                                           dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable>
                                                                                           compositeDisposableProvider) {
        return new SelectChapterPresenterFactory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * Builds a presenter from ready values. get uses it, and callers can also use it without
     * providers.
     */
    public static <V extends NameListView> SelectChapterPresenter<V> newInstance(DataManager dataManager,
                                                                                 SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new SelectChapterPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Provider values are fetched when get is called, not when the factory is constructed, so a
     * provider can hand out a different object on each call.
     */
    @Override
    public SelectChapterPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
