/*
 * Builds BasePresenter instances for dependency injection from one stored Provider per dependency.
 * Nothing is resolved when the factory is constructed. Each get() asks all four providers for a
 * value and hands the results to the static newPresenter, which calls the BasePresenter
 * constructor, so every call returns a new presenter object. Calling create() and calling the
 * constructor wire the factory in the same way.
 */
package app.di.base2;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;
import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;

public final class BasePresenterFactory implements Provider<BasePresenter> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<BaseCallbacks> baseCallbacksProvider;

  public BasePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.baseCallbacksProvider = baseCallbacksProvider;
  }

  /**
   * Static counterpart of the constructor, for wiring code that builds factories through create()
   * methods.
   */
  public static BasePresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    return new BasePresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider, baseCallbacksProvider);
  }

  public static BasePresenter newPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable, BaseCallbacks baseCallbacks) {
    return new BasePresenter(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public BasePresenter get() {
    // The providers are queried on every call, so any sharing of dependencies between presenters
    // depends on what the providers return.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get(), baseCallbacksProvider.get());
  }
}
