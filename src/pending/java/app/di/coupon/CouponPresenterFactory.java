package app.di.coupon;

import javax.inject.Provider;

import data.DataManager;
import scheduler.SchedulerProvider;

/**
 * Generic over the coupon view; returns a new CouponPresenterImpl per get() call.
 */
public final class CouponPresenterFactory<V extends CouponView> implements Provider<CouponPresenterImpl<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<pu.a_2> compositeDisposableProvider;

  /**
   * Dependencies stay unresolved until get(), so construction of the factory has no side effects.
   */
  public CouponPresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<pu.a_2> provider3) {
    this.dataManagerProvider = provider;
    this.schedulerProviderProvider = provider2;
    this.compositeDisposableProvider = provider3;
  }

  public static <V extends CouponView> CouponPresenterFactory<V> create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<pu.a_2> provider3) {
    return new CouponPresenterFactory<V>(provider, provider2, provider3);
  }

  /**
   * Argument order must match the CouponPresenterImpl constructor: data manager, scheduler,
   * disposable container.
   */
  public static <V extends CouponView> CouponPresenterImpl<V> newPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, pu.a_2 compositeDisposable) {
    return new CouponPresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public CouponPresenterImpl<V> get() {
    // Resolves every provider on each call, so there is no reuse of presenters.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }
}
