/*
 * Builds ContentPresenterImpl objects for dependency injection. The constructor stores three
 * providers. Each get() call resolves each provider once and hands the values to newInstance,
 * which passes data manager, scheduler provider and composite disposable to the presenter
 * constructor in that order. Whether two presenters share a DataManager or CompositeDisposable
 * depends only on what those providers return.
 */
package app.videocontent;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.utils.SchedulerProvider;

public final class ContentPresenterFactory<V extends CourseContentView> implements Provider<ContentPresenterImpl<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ContentPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends CourseContentView> ContentPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Static counterpart of the constructor; the view type V comes from the caller's type
    // arguments only.
    return new ContentPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers build a presenter from ready values without going through any provider.
   */
  public static <V extends CourseContentView> ContentPresenterImpl<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ContentPresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public ContentPresenterImpl<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
