/*
 * Builds EnquiryListPresenterImpl objects for dependency injection. The constructor stores three
 * providers. Each get() call resolves each provider once and passes the values to newInstance,
 * which calls the presenter constructor with data manager, scheduler provider and composite
 * disposable, in that order. Whether two presenters share a DataManager or CompositeDisposable
 * depends only on what those providers return.
 */
package tutor.enquiry;

import co.valmera.app.ui.tutor.enquiry.list.EnquiryListPresenterImpl;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.utils.SchedulerProvider;

public final class EnquiryListPresenterFactory<V extends EnquiryListSupportView> implements Provider<EnquiryListPresenterImpl<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryListPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static counterpart of the constructor; V is set by the caller's type arguments alone.
   */
  public static <V extends EnquiryListSupportView> EnquiryListPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryListPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends EnquiryListSupportView> EnquiryListPresenterImpl<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EnquiryListPresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public EnquiryListPresenterImpl<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
