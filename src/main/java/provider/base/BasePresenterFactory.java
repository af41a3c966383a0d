/*
 * Builds BasePresenter objects for dependency injection from four stored providers. get() resolves
 * each provider once per call and forwards the values to newInstance. The order of newInstance's
 * parameters (data manager, composite disposable, scheduler provider, callbacks) differs from the
 * order the BasePresenter constructor takes them (data manager, scheduler provider, composite
 * disposable), so arguments are reordered on the way through.
 */
package provider.base;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;

import co.valmera.app.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.utils.SchedulerProvider;

/**
 * Not generic, unlike the other presenter factories here; it always yields a plain BasePresenter.
 */
public final class BasePresenterFactory implements Provider<BasePresenter>{

  public final Provider<DataManager> dataManagerProvider;
  public final Provider<CompositeDisposable> compositeDisposableProvider;
  public final Provider<SchedulerProvider> schedulerProvider;
  public final Provider<BaseCallbacks> baseCallbacksProvider;

  public BasePresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseCallbacks> baseCallbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseCallbacksProvider = baseCallbacksProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order as the fields.
   */
  public static BasePresenterFactory create(
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseCallbacks> baseCallbacksProvider) {
    return new BasePresenterFactory(
        dataManagerProvider,
        compositeDisposableProvider,
        schedulerProvider,
        baseCallbacksProvider);
  }

  public static BasePresenter newInstance(
      DataManager dataManager,
      CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider,
      BaseCallbacks baseCallbacks) {
    // Scheduler provider goes second and composite disposable third here, following the
    // constructor rather than this method's parameter list; swapping them back would not compile
    // only if the types differ, so keep the order when editing.
    return new BasePresenter(
        dataManager,
        schedulerProvider,
        compositeDisposable);
  }

  @Override
  public BasePresenter get() {
    // Arguments follow newInstance's order, with the composite disposable before the scheduler
    // provider.
    return newInstance(dataManagerProvider.get(),
        compositeDisposableProvider.get(),
        schedulerProvider.get(),
        baseCallbacksProvider.get());
  }
}
