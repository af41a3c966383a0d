/*
 * Builds StudentDashboardPresenter objects for dependency injection. The constructor stores three
 * providers. Each get() call resolves each provider once and hands the values to newInstance,
 * which passes data manager, scheduler provider and composite disposable to the presenter
 * constructor in that order. Whether presenters share dependencies depends only on what those
 * providers return.
 */
package student.batchtest;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.utils.SchedulerProvider;

public final class StudentDashboardPresenterFactory<V extends StudentDashboardView> implements Provider<StudentDashboardPresenter<V>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentDashboardPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Static counterpart of the constructor; V comes only from the caller's type arguments.
   */
  public static <V extends StudentDashboardView> StudentDashboardPresenterFactory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudentDashboardPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends StudentDashboardView> StudentDashboardPresenter<V> newInstance(
      DataManager dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new StudentDashboardPresenter<>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public StudentDashboardPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
