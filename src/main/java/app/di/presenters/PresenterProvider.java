/*
 * Creates PosterListViewModel instances for injection from four stored providers: data manager,
 * CompositeDisposable, scheduler provider and BaseCallbacks. get() resolves each provider once per
 * call and passes the values to the static newPresenter, which invokes the view model constructor.
 * Every call returns a new view model, while the dependencies inside it are whatever the providers
 * yield.
 */
package app.di.presenters;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * PosterListViewModel has no import, so it is a type in this same package.
 */
public final class PresenterProvider implements Provider<PosterListViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<BaseCallbacks> baseCallbacksProvider;

  public PresenterProvider(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.baseCallbacksProvider = baseCallbacksProvider;
  }

  public static PresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    return new PresenterProvider(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider);
  }

  /**
   * Parameter order is data manager, disposables, scheduler, callbacks, the same as the
   * constructor it calls. This differs from the scheduler-first order used by the coupon and
   * credit factories.
   */
  public static PosterListViewModel newPresenter(DataManager dataManager, io.reactivex.disposables.CompositeDisposable mCompositeDisposable, SchedulerProvider mSchedulerProvider, BaseCallbacks baseCallbacks) {
    return new PosterListViewModel(dataManager, mCompositeDisposable, mSchedulerProvider, baseCallbacks);
  }

  @Override
  public PosterListViewModel get() {
    // Resolution order mirrors newPresenter's parameter list; reordering these calls would not
    // compile, because the types differ.
    return newPresenter(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get());
  }
}
