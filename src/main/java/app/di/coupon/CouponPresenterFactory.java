/*
 * Supplies CouponPresenter objects to the injection graph from three stored providers: the data
 * manager, the scheduler provider and a CompositeDisposable. On each get() the three providers are
 * queried in that order and their values are passed to newPresenter, which constructs the
 * presenter. The type parameter V only fixes the view type the presenter is declared for. Because
 * of erasure it has no effect at run time.
 */
package app.di.coupon;

import javax.inject.Provider;

import app.tutor.coupon.CouponPresenter;
import app.tutor.coupon.CouponView;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Generic over the coupon view; returns a new CouponPresenter per get() call.
 */
public final class CouponPresenterFactory<V extends CouponView> implements Provider<CouponPresenter<V>> {
  /**
   * Held unresolved; get() pulls a value from this provider each time a presenter is built.
   */
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CouponPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Generic static factory; V is inferred at the call site, so one method serves any CouponView
   * subtype.
   */
  public static <V extends CouponView> CouponPresenterFactory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponPresenterFactory<V>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * Argument order must match the CouponPresenter constructor: data manager, scheduler,
   * disposable container.
   */
  public static <V extends CouponView> CouponPresenter<V> newPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CouponPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public CouponPresenter<V> get() {
    // Providers are resolved in constructor-argument order. If the disposable provider returns the
    // same CompositeDisposable each time, presenters built here share it.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }
}
