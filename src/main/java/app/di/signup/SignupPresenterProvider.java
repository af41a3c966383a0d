/*
 * Supplies SignupPresenter objects, generic over a SignupMvpView subtype, from stored providers of
 * a data manager, scheduler provider and CompositeDisposable. get() resolves the three providers
 * in that order and passes them to the static newPresenter, which constructs a new presenter.
 */
package app.di.signup;

import javax.inject.Provider;

import co.valmera.app.ui.common.signup.SignupPresenter;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * V is checked only at compile time; at run time all instances build the same SignupPresenter
 * class.
 */
public final class SignupPresenterProvider<V extends SignupMvpView> implements Provider<SignupPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public SignupPresenterProvider(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends SignupMvpView> SignupPresenterProvider<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new SignupPresenterProvider<V>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * The scheduler comes before the disposables here, unlike in SignupPresenterFactory; follow the
   * SignupPresenter constructor when changing it.
   */
  public static <V extends SignupMvpView> SignupPresenter<V> newPresenter(DataManager dataManager, SchedulerProvider mSchedulerProvider, io.reactivex.disposables.CompositeDisposable mCompositeDisposable) {
    return new SignupPresenter<V>(dataManager, mSchedulerProvider, mCompositeDisposable);
  }

  @Override
  public SignupPresenter<V> get() {
    // The providers are resolved anew for each presenter.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }
}
