/*
 * Supplies CategoryPresenter instances for dependency injection: get() takes a DataManager,
 * SchedulerProvider and CompositeDisposable from the three stored providers and passes them to
 * createPresenter, which builds a new presenter on every call. The static create and
 * createPresenter methods let callers build the factory, or a presenter from ready instances,
 * without going through the Provider interface.
 */
package app.category;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("all")
public final class PresenterFactory<V extends CategoryView> implements Provider<CategoryPresenter<V>> {
  /**
   * Each provider is asked once per get(), so the presenter receives whatever instance that
   * provider's scope hands out.
   */
  public final Provider<DataManager> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<CompositeDisposable> thirdProvider;

  public PresenterFactory(Provider<DataManager> firstProvider,
      Provider<SchedulerProvider> secondProvider, Provider<CompositeDisposable> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CategoryPresenter<V> get() {
    // Argument order must match the CategoryPresenter constructor: data manager, schedulers, then
    // CompositeDisposable.
    return createPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static <V extends CategoryView> PresenterFactory<V> create(
      Provider<DataManager> firstProvider, Provider<SchedulerProvider> secondProvider,
      Provider<CompositeDisposable> thirdProvider) {
    return new PresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  public static <V extends CategoryView> CategoryPresenter<V> createPresenter(DataManager first,
      SchedulerProvider second, CompositeDisposable third) {
    return new CategoryPresenter<V>(first, second, third);
  }
}
