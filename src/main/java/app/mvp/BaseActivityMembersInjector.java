/*
 * Fills the injectable fields of an existing BaseActivity. injectMembers draws a DataManager, a
 * SchedulerProvider and a ViewModelFactory from its providers and assigns them, in that order,
 * through three static setters. The setters write the activity's fields directly from another
 * package, so those fields must be public, and any earlier values are overwritten.
 */
package app.mvp;

import co.valmera.app.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

import co.valmera.app.utils.SchedulerProvider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseActivityMembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectNetwork(instance, schedulerProvider.get());
    injectAnalytics(instance, viewModelFactoryProvider.get());
  }

  public static void injectDataManager(BaseActivity instance, DataManager dataManagerProvider) {
    instance.dataManager = dataManagerProvider;
  }

  /**
   * injectNetwork stores the SchedulerProvider in the activity's schedulerProvider field.
   */
  public static void injectNetwork(BaseActivity instance, SchedulerProvider schedulerProviderProvider) {
    instance.schedulerProvider = schedulerProviderProvider;
  }

  /**
   * injectAnalytics stores the ViewModelFactory in the activity's viewModelFactory field.
   */
  public static void injectAnalytics(BaseActivity instance, ViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
