/*
 * Builds ApiHelper instances for dependency injection. get() takes a DataManager and a
 * BaseCallbacks from its providers, in that order, and passes them to newInstance, which calls the
 * ApiHelper constructor. create builds the factory from the two providers, and newInstance can be
 * called directly when both values are already at hand.
 */
package app.mvp;

import co.valmera.app.ui.base.BaseCallbacks;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

public final class PresenterFactory implements Provider<ApiHelper> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<BaseCallbacks> basePresenterProvider;

  public PresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<BaseCallbacks> basePresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public ApiHelper get() {
    return newInstance(dataManagerProvider.get(), basePresenterProvider.get());
  }

  public static PresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<BaseCallbacks> basePresenterProvider) {
    return new PresenterFactory(dataManagerProvider, basePresenterProvider);
  }

  public static ApiHelper newInstance(DataManager dataManager, BaseCallbacks basePresenter) {
    return new ApiHelper(dataManager, basePresenter);
  }
}
