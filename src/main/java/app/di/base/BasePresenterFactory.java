/*
 * Provides BasePresenterImpl objects from three injected Providers. The constructor and create
 * only keep the Providers. get draws one DataManager, BaseCallbacks and ApiHelper from them on
 * every call and passes them to newInstance, so each get builds a new presenter, while newInstance
 * alone lets callers supply ready values.
 */
package app.di.base;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import app.mvp.ApiHelper;
import co.valmera.app.ui.base.BaseCallbacks;

public final class BasePresenterFactory implements Provider {
  public final Provider<DataManager> dataManager;

  public final Provider<BaseCallbacks> baseDependency;

  public final Provider<ApiHelper> apiHelper;

  public BasePresenterFactory(Provider<DataManager> dataManager,
      Provider<BaseCallbacks> baseDependency, Provider<ApiHelper> apiHelper) {
    this.dataManager = dataManager;
    this.baseDependency = baseDependency;
    this.apiHelper = apiHelper;
  }

  public static BasePresenterFactory create(Provider<DataManager> dataManager,
      Provider<BaseCallbacks> baseDependency, Provider<ApiHelper> apiHelper) {
    return new BasePresenterFactory(dataManager, baseDependency, apiHelper);
  }

  public static BasePresenterImpl newInstance(DataManager dataManager,
      BaseCallbacks baseDependency, ApiHelper apiHelper) {
    return new BasePresenterImpl(dataManager, baseDependency, apiHelper);
  }

  @Override
  public BasePresenterImpl get() {
    return newInstance(dataManager.get(), baseDependency.get(), apiHelper.get());
  }
}
