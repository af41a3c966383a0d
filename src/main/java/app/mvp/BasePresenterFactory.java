/*
 * Creates BasePresenter instances typed to a view type V for dependency injection. get() draws a
 * DataManager, a SchedulerProvider and a CompositeDisposable from its providers and passes them to
 * newInstance, which calls the presenter constructor with them in that order. create and
 * newInstance are static and generic, so the caller's context fixes V rather than the factory.
 */
package app.mvp;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class BasePresenterFactory<V extends MvpView> implements Provider<BasePresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  /**
   * Holds the SchedulerProvider, which becomes the presenter's second constructor argument.
   */
  public final Provider<SchedulerProvider> resourceProvider;

  /**
   * Despite its name, this supplies the CompositeDisposable, which get() passes as the presenter's
   * third argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public BasePresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> resourceProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BasePresenter<V> get() {
    return newInstance(dataManagerProvider.get(), resourceProvider.get(), schedulerProvider.get());
  }

  public static <V extends MvpView> BasePresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> resourceProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new BasePresenterFactory<V>(dataManagerProvider, resourceProvider, schedulerProvider);
  }

  public static <V extends MvpView> BasePresenter<V> newInstance(DataManager dataManager,
      SchedulerProvider resourceProvider, CompositeDisposable schedulerProvider) {
    return new BasePresenter<V>(dataManager, resourceProvider, schedulerProvider);
  }
}
