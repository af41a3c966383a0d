/*
 * Builds CounsellingPresenterImpl objects for dependency injection. The constructor stores three
 * providers. Each get() call resolves each provider once and passes the values to newInstance,
 * which calls the presenter constructor with data manager, scheduler provider and composite
 * disposable, in that order. Whether two presenters share a DataManager or CompositeDisposable
 * depends only on what those providers return.
 */
package app.counselling;

import co.valmera.app.ui.common.counselling.CounsellingPresenterImpl;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.utils.SchedulerProvider;

public final class CounsellingPresenterFactory<V extends CounsellingCallback> implements
    Provider<CounsellingPresenterImpl<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CounsellingPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static counterpart of the constructor; V is fixed only by the caller's type arguments and does
   * not affect the stored providers.
   */
  public static <V extends CounsellingCallback> CounsellingPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CounsellingPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CounsellingCallback> CounsellingPresenterImpl<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CounsellingPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public CounsellingPresenterImpl<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
