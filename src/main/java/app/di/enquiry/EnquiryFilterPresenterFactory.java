/*
 * Creates EnquiryFilterPresenterImpl instances for injection from stored providers of a data
 * manager, a scheduler provider and a CompositeDisposable. get() resolves the three providers in
 * that order and hands the values to the static newPresenter, which builds a new presenter on
 * every call. The generic view type V is bound to EnquiryFilterView and is checked only at compile
 * time.
 */
package app.di.enquiry;

import javax.inject.Provider;

import co.valmera.app.ui.tutor.enquiry.list.filter.EnquiryFilterPresenterImpl;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * The declared type is the concrete EnquiryFilterPresenterImpl, so consumers of this provider
 * receive the implementation type.
 */
public final class EnquiryFilterPresenterFactory<V extends EnquiryFilterView> implements Provider<EnquiryFilterPresenterImpl<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public EnquiryFilterPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends EnquiryFilterView> EnquiryFilterPresenterFactory<V> create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryFilterPresenterFactory<V>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
  }

  /**
   * Argument order must match the EnquiryFilterPresenterImpl constructor: data manager, scheduler,
   * disposable container.
   */
  public static <V extends EnquiryFilterView> EnquiryFilterPresenterImpl<V> newPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return new EnquiryFilterPresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public EnquiryFilterPresenterImpl<V> get() {
    // The providers are resolved fresh for each presenter; nothing is held between calls apart
    // from the providers themselves.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
  }
}
