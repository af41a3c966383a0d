/*
 * Builds ScopedPresenter objects for dependency injection. The constructor stores three providers.
 * Each get() call resolves each provider once and passes the values to newInstance, which calls
 * the ScopedPresenter constructor with data manager, scheduler provider and composite disposable,
 * in that order. Whether presenters share a DataManager or CompositeDisposable depends only on
 * what those providers return.
 */
package provider.scoped;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.utils.SchedulerProvider;

public final class ScopedPresenterFactory<V extends ScopedView> implements Provider<ScopedPresenter<V>> {

  public final Provider<DataManager> dataManagerProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScopedPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static counterpart of the constructor; V is set by the caller's type arguments alone.
   */
  public static <V extends ScopedView> ScopedPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScopedPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ScopedView> ScopedPresenter<V> newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ScopedPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public ScopedPresenter<V> get() {
    return newInstance(dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }
}
