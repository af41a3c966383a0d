package app.inject;

import app.chat.download.DownloadEventPublisher;

import co.valmera.app.ValmeraApplication;

import dagger.MembersInjector;

import di.app.CrashLogger;

import di.chat.Analytics;

import data.DataManager;

import login.LoginState;

import scheduler.SchedulerProvider;

/**
 * Static field setters for ValmeraApplication; each writes one injected dependency straight into
 * a field of the given instance.
 */
public final class ValmeraApplicationMembersInjector
    implements MembersInjector<ValmeraApplication> {

  @Override
  public void injectMembers(ValmeraApplication valmeraApplication) {

  }

  /**
   * Stores the crash logger on the instance; the caller supplies the value.
   */
  public static void injectAppSettings(ValmeraApplication instance,
      CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  /**
   * Stores the login state on the instance.
   */
  public static void injectNetworkMonitor(ValmeraApplication instance, LoginState loginState) {
    instance.loginState = loginState;
  }

  public static void injectDataManager(ValmeraApplication instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
  /**
   * Stores the download event publisher on the instance.
   */
  public static void injectRetrofitHelper(ValmeraApplication instance,
      DownloadEventPublisher downloadEventPublisher) {
    instance.downloadEventPublisher = downloadEventPublisher;
  }
  /**
   * Stores the scheduler provider on the instance.
   */
  public static void injectEventBus(ValmeraApplication instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAnalytics(ValmeraApplication instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }
}
