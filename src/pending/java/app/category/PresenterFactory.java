package app.category;

import javax.inject.Provider;

import data.DataManager;
import pu.a_2;
import rx.SchedulerProvider;

@SuppressWarnings("all")
public final class PresenterFactory<V extends CategoryView> implements Provider<CategoryPresenter<V>> {
  public final Provider<DataManager> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<a_2> thirdProvider;

  public PresenterFactory(Provider<DataManager> firstProvider,
      Provider<SchedulerProvider> secondProvider, Provider<a_2> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CategoryPresenter<V> get() {
    // Argument order must match the CategoryPresenter constructor: data manager, schedulers, then
    // a_2.
    return createPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static <V extends CategoryView> PresenterFactory<V> create(
      Provider<DataManager> firstProvider, Provider<SchedulerProvider> secondProvider,
      Provider<a_2> thirdProvider) {
    return new PresenterFactory<V>(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static form used where the three dependencies are already available.
   */
  public static <V extends CategoryView> CategoryPresenter<V> createPresenter(DataManager first,
      SchedulerProvider second, a_2 third) {
    return new CategoryPresenter<V>(first, second, third);
  }
}
