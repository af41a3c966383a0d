/*
 * Produces RechargePresenterImpl objects from three stored providers for a data manager, a
 * scheduler provider and a CompositeDisposable. get() resolves each provider and passes the values
 * to the static newPresenter. newPresenter calls the RechargePresenterImpl constructor with them
 * in the same order.
 */
package app.di.credit;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import recharge.RechargePresenterImpl;
import recharge.RechargeView;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * V ties the presenter's view type to a RechargeView subtype at compile time only.
 */
public final class CreditManagementPresenterFactory<V extends RechargeView> implements Provider<RechargePresenterImpl<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreditManagementPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends RechargeView> CreditManagementPresenterFactory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreditManagementPresenterFactory<V>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * Static builder usable without providers; its arguments follow the constructor order: data
   * manager, scheduler, disposables.
   */
  public static <V extends RechargeView> RechargePresenterImpl<V> newPresenter(DataManager dataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    return new RechargePresenterImpl<V>(dataManager, mSchedulerProvider, mCompositeDisposable);
  }

  @Override
  public RechargePresenterImpl<V> get() {
    // The providers are queried on every call, and this class caches nothing between presenters.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }
}
