/*
 * Creates UploadPresenter instances from three providers, in the form of a Dagger factory. get
 * pulls a DataManager, SchedulerProvider and CompositeDisposable from the providers on each call
 * and builds a new presenter, so this class caches no instance. newInstance builds one directly
 * from dependencies it is given, and create just wraps the constructor.
 */
package upload;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class UploadPresenterFactory implements Provider {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> rxSubscriptionsProvider;

  public UploadPresenterFactory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> rxSubscriptionsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxSubscriptionsProvider = rxSubscriptionsProvider;
  }

  public static UploadPresenterFactory create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> rxSubscriptionsProvider) {
    return new UploadPresenterFactory(
        dataManagerProvider, schedulerProvider, rxSubscriptionsProvider);
  }

  public static UploadPresenter newInstance(
      DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable rxSubscriptions) {
    return new UploadPresenter(dataManager, schedulerProvider, rxSubscriptions);
  }

  @Override
  public UploadPresenter get() {
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), rxSubscriptionsProvider.get());
  }
}
