/*
 * Builds BottomSheetBaseActivityViewModel instances for dependency injection. get() pulls one
 * BaseCallbacks, one Application and one DataManager from the held providers, in that order, and
 * newInstance passes them to the view model's constructor.
 */
package app.mvp;

import android.app.Application;

import co.valmera.app.ui.base.BaseCallbacks;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

public final class ApplicationPresenterFactory implements Provider<BottomSheetBaseActivityViewModel> {
  public final Provider<BaseCallbacks> presenterProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<DataManager> dataManagerProvider;

  public ApplicationPresenterFactory(Provider<BaseCallbacks> presenterProvider,
      Provider<Application> applicationProvider, Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BottomSheetBaseActivityViewModel get() {
    // Each call asks every provider again and caches nothing, so whether the view model shares its
    // dependencies depends on how those providers are scoped.
    return newInstance(presenterProvider.get(), applicationProvider.get(), dataManagerProvider.get());
  }

  public static ApplicationPresenterFactory create(
      Provider<BaseCallbacks> presenterProvider, Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ApplicationPresenterFactory(presenterProvider, applicationProvider, dataManagerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, without
   * providers.
   */
  public static BottomSheetBaseActivityViewModel newInstance(BaseCallbacks presenter,
      Application application, DataManager dataManager) {
    return new BottomSheetBaseActivityViewModel(presenter, application, dataManager);
  }
}
