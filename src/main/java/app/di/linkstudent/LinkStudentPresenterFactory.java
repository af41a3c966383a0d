/*
 * Creates a LinkStudentPresenter, generic over its view type V, from three stored providers. Each
 * get call takes one value from each provider and hands them to newInstance in this order: data
 * manager, scheduler provider, disposable set. That order differs from ActivityPresenterFactory,
 * which takes the disposable set second. A new presenter is built on every call.
 */
package app.di.linkstudent;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.parent.linkstudent.LinkStudentPresenter;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class LinkStudentPresenterFactory<V extends LinkStudentMvpView> implements Provider {
    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public LinkStudentPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider>
            schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    /**
     * The caller's target type fixes V, so no explicit type argument is needed.
     */
    public static <V extends LinkStudentMvpView> LinkStudentPresenterFactory<V> create(Provider<DataManager>
            dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable>
            compositeDisposableProvider) {
        return new LinkStudentPresenterFactory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * Builds the presenter straight from values. V exists only at compile time and is erased at
     * runtime, so nothing checks it there.
     */
    public static <V extends LinkStudentMvpView> LinkStudentPresenter<V> newInstance(DataManager dataManager,
                                                                                     SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new LinkStudentPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public LinkStudentPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
