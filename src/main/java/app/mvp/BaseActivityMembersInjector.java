package app.mvp;

import co.valmera.app.ui.base.BaseActivity;

import dagger.MembersInjector;

import data.DataManager;

import schedulers.SchedulerProvider;

/**
 * Static helpers that assign dependencies straight into BaseActivity fields.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  public static void injectDataManager(BaseActivity instance, DataManager dataManagerProvider) {
    instance.dataManager = dataManagerProvider;
  }

  /**
   * Despite its name, this sets the schedulerProvider field.
   */
  public static void injectNetwork(BaseActivity instance, SchedulerProvider schedulerProviderProvider) {
    instance.schedulerProvider = schedulerProviderProvider;
  }

  /**
   * Despite its name, this sets the viewModelFactory field.
   */
  public static void injectAnalytics(BaseActivity instance, ViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
