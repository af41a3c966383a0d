package app.di.base2;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;
import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.ui.base.BasePresenter;

/**
 * Supplies a new BasePresenter on each get(); the four dependencies are fetched at that moment,
 * not at construction.
 */
public final class BasePresenterFactory implements Provider<BasePresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<BaseCallbacks> baseCallbacksProvider;

  /**
   * Keeps providers rather than values, so dependency resolution is deferred until get().
   */
  public BasePresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3, Provider<BaseCallbacks> provider4) {
    this.dataManagerProvider = provider;
    this.schedulerProviderProvider = provider2;
    this.compositeDisposableProvider = provider3;
    this.baseCallbacksProvider = provider4;
  }

  public static BasePresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3, Provider<BaseCallbacks> provider4) {
    return new BasePresenterFactory(provider, provider2, provider3, provider4);
  }

  /**
   * The argument order must stay data manager, scheduler, disposable container, then callbacks, as
   * the constructor expects.
   */
  public static BasePresenter newPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable, BaseCallbacks baseCallbacks) {
    return new BasePresenter(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public BasePresenter get() {
    // Unscoped providers give each presenter its own disposable container and callbacks.
    return newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get(), baseCallbacksProvider.get());
  }
}
