/*
 * Builds BaseCallbacks objects for dependency injection from five dependencies: a DataManager, a
 * SchedulerProvider, the Application, a FirebaseMessaging instance and a CompositeDisposable.
 * get() reads each provider once per call, in that order. newInstance passes the values straight
 * to the BaseCallbacks constructor in the same order. create is the static way to build the
 * factory itself from the five providers.
 */
package app.mvp;

import android.app.Application;

import co.valmera.app.ui.base.BaseCallbacks;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class MessagingBaseFactory implements Provider<BaseCallbacks> {
  public final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider; newInstance receives it as network.
   */
  public final Provider<SchedulerProvider> networkProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<FirebaseMessaging> messagingProvider;

  /**
   * Supplies the CompositeDisposable, the constructor's last argument, not a scheduler.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public MessagingBaseFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> networkProvider, Provider<Application> applicationProvider,
      Provider<FirebaseMessaging> messagingProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkProvider = networkProvider;
    this.applicationProvider = applicationProvider;
    this.messagingProvider = messagingProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BaseCallbacks get() {
    // Every call yields a new BaseCallbacks; whether it shares dependencies with other instances
    // depends on how the providers are scoped.
    return newInstance(dataManagerProvider.get(), networkProvider.get(), applicationProvider.get(), messagingProvider.get(), schedulerProvider.get());
  }

  public static MessagingBaseFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> networkProvider, Provider<Application> applicationProvider,
      Provider<FirebaseMessaging> messagingProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new MessagingBaseFactory(dataManagerProvider, networkProvider, applicationProvider, messagingProvider, schedulerProvider);
  }

  public static BaseCallbacks newInstance(DataManager dataManager, SchedulerProvider network,
      Application applicationProvider, FirebaseMessaging messageProvider,
      CompositeDisposable schedulerProvider) {
    return new BaseCallbacks(dataManager, network, applicationProvider, messageProvider, schedulerProvider);
  }
}
