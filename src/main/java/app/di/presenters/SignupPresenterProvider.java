/*
 * Creates ForwardingViewModel instances for injection from four stored providers: data manager,
 * CompositeDisposable, scheduler provider and BaseCallbacks. Each get() resolves them in that
 * order and hands the values to the static newPresenter, which calls the ForwardingViewModel
 * constructor, so every call builds a new object. The class follows the same wiring pattern as the
 * other providers in this package, with disposables placed before the scheduler.
 */
package app.di.presenters;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * ForwardingViewModel has no import, so it resolves within app.di.presenters.
 */
public final class SignupPresenterProvider implements Provider<ForwardingViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<BaseCallbacks> baseCallbacksProvider;

  public SignupPresenterProvider(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.baseCallbacksProvider = baseCallbacksProvider;
  }

  public static SignupPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    return new SignupPresenterProvider(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider);
  }

  /**
   * Static builder for callers that already hold the dependencies; it bypasses the providers
   * entirely.
   */
  public static ForwardingViewModel newPresenter(DataManager dataManager, io.reactivex.disposables.CompositeDisposable mCompositeDisposable, SchedulerProvider mSchedulerProvider, BaseCallbacks baseCallbacks) {
    return new ForwardingViewModel(dataManager, mCompositeDisposable, mSchedulerProvider, baseCallbacks);
  }

  @Override
  public ForwardingViewModel get() {
    // Each call queries all four providers, so BaseCallbacks is resolved anew for each view model.
    return newPresenter(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get());
  }
}
