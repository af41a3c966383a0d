/*
 * Fills six fields of a ValmeraApplication from injected providers. The constructor keeps the
 * providers rather than their values. injectMembers calls get() on each provider once and hands
 * each result to a static setter. Each setter writes the field its assignment shows, which its
 * name may not reflect; for example, injectAppSettings sets crashLogger, injectNetworkMonitor sets
 * loginState and injectEventBus sets schedulerProvider.
 */
package app.inject;

import app.chat.download.DownloadEventPublisher;

import co.valmera.app.ValmeraApplication;

import dagger.MembersInjector;

import di.app.CrashLogger;

import di.chat.Analytics;

import co.valmera.app.data.DataManager;

import login.LoginState;

import co.valmera.app.utils.SchedulerProvider;

import javax.inject.Provider;

/**
 * Static field setters for ValmeraApplication; each writes one injected dependency straight into
 * a field of the given instance.
 */
public final class ValmeraApplicationMembersInjector
    implements MembersInjector<ValmeraApplication> {
  /**
   * Only providers are held, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<CrashLogger> crashLoggerProvider;
  private final Provider<LoginState> loginStateProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<DownloadEventPublisher> downloadEventPublisherProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<Analytics> analyticsProvider;

  public ValmeraApplicationMembersInjector(Provider<CrashLogger> crashLoggerProvider,
      Provider<LoginState> loginStateProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DownloadEventPublisher> downloadEventPublisherProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Analytics> analyticsProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
    this.loginStateProvider = loginStateProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.downloadEventPublisherProvider = downloadEventPublisherProvider;
    this.schedulerProvider = schedulerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ValmeraApplication valmeraApplication) {
    // Fields are set one after another, crash logger first and analytics last; calling
    // injectMembers again on the same application overwrites all six with whatever the providers
    // return at that moment.
    injectAppSettings(valmeraApplication, crashLoggerProvider.get());
    injectNetworkMonitor(valmeraApplication, loginStateProvider.get());
    injectDataManager(valmeraApplication, dataManagerProvider.get());
    injectRetrofitHelper(valmeraApplication, downloadEventPublisherProvider.get());
    injectEventBus(valmeraApplication, schedulerProvider.get());
    injectAnalytics(valmeraApplication, analyticsProvider.get());
  }

  /**
   * Static so callers can set this one field without building the injector; it writes crashLogger.
   */
  public static void injectAppSettings(ValmeraApplication instance,
      CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  public static void injectNetworkMonitor(ValmeraApplication instance, LoginState loginState) {
    instance.loginState = loginState;
  }

  public static void injectDataManager(ValmeraApplication instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
  /**
   * Writes the downloadEventPublisher field; nothing else on the instance changes.
   */
  public static void injectRetrofitHelper(ValmeraApplication instance,
      DownloadEventPublisher downloadEventPublisher) {
    instance.downloadEventPublisher = downloadEventPublisher;
  }
  /**
   * Writes the schedulerProvider field.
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
