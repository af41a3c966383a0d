/*
 * Creates VideoTemplatesViewModel instances for injection from four stored providers: data
 * manager, CompositeDisposable, scheduler provider and BaseCallbacks. get() resolves them in that
 * order and passes them to the static newPresenter, which forwards them unchanged to the view
 * model constructor. Every call therefore builds a new view model.
 */
package app.di.presenters;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * VideoTemplatesViewModel is referenced without an import, so it resolves to a type in
 * app.di.presenters.
 */
public final class BasePresenterProvider implements Provider<VideoTemplatesViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  public final Provider<BaseCallbacks> baseCallbacksProvider;

  public BasePresenterProvider(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.baseCallbacksProvider = baseCallbacksProvider;
  }

  public static BasePresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<BaseCallbacks> baseCallbacksProvider) {
    return new BasePresenterProvider(dataManagerProvider, compositeDisposableProvider, schedulerProviderProvider, baseCallbacksProvider);
  }

  /**
   * Order is data manager, disposables, scheduler, callbacks, matching the view model constructor.
   * The coupon and credit factories place the scheduler before the disposables instead, so keep
   * create(), the constructor and get() in this order when editing.
   */
  public static VideoTemplatesViewModel newPresenter(DataManager dataManager, io.reactivex.disposables.CompositeDisposable mCompositeDisposable, SchedulerProvider mSchedulerProvider, BaseCallbacks baseCallbacks) {
    return new VideoTemplatesViewModel(dataManager, mCompositeDisposable, mSchedulerProvider, baseCallbacks);
  }

  @Override
  public VideoTemplatesViewModel get() {
    return newPresenter(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProviderProvider.get(), baseCallbacksProvider.get());
  }
}
