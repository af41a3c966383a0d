/*
 * Creates SignupPresenterImpl instances for injection from four stored providers: data manager,
 * CompositeDisposable, scheduler provider and BaseCallbacks. get() resolves each provider in that
 * order and passes the values to the static newPresenter, which calls the SignupPresenterImpl
 * constructor and returns a new presenter every time. Unlike the generic SignupPresenterProvider
 * in this package, this factory also supplies BaseCallbacks and takes the disposables before the
 * scheduler.
 */
package app.di.signup;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * SignupPresenterImpl has no import, so it is a type in app.di.signup.
 */
public final class SignupPresenterFactory implements Provider<SignupPresenterImpl> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<BaseCallbacks> baseCallbacksProvider;

  public SignupPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.baseCallbacksProvider = baseCallbacksProvider;
  }

  public static SignupPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    return new SignupPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider);
  }

  /**
   * Argument order must match the SignupPresenterImpl constructor: data manager, disposables,
   * scheduler, callbacks.
   */
  public static SignupPresenterImpl newPresenter(DataManager dataManager, io.reactivex.disposables.CompositeDisposable mCompositeDisposable, SchedulerProvider mSchedulerProvider, BaseCallbacks baseCallbacks) {
    return new SignupPresenterImpl(dataManager, mCompositeDisposable, mSchedulerProvider, baseCallbacks);
  }

  @Override
  public SignupPresenterImpl get() {
    // The providers are queried on every call; this class keeps no presenter between calls.
    return newPresenter(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get());
  }
}
