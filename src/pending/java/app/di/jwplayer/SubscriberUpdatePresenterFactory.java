/*
 * Builds SubscriberUpdatePresenter instances from stored providers of a data manager, a scheduler
 * provider, a pu.a_2 value and an Android Context. get() passes the first three to the constructor
 * through newPresenter, then sets the context field through SubscriberUpdatePresenterInjector
 * before returning the presenter.
 */
package app.di.jwplayer;

import android.content.Context;

import javax.inject.Provider;

import data.DataManager;
import scheduler.SchedulerProvider;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;

public final class SubscriberUpdatePresenterFactory implements Provider<SubscriberUpdatePresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Held under this name and passed as the third constructor argument.
   */
  public final Provider<pu.a_2> compositeDisposableProvider;

  public final Provider<Context> contextProvider;

  public SubscriberUpdatePresenterFactory(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<pu.a_2> provider3, Provider<Context> provider4) {
    this.dataManagerProvider = provider;
    this.schedulerProviderProvider = provider2;
    this.compositeDisposableProvider = provider3;
    this.contextProvider = provider4;
  }

  public static SubscriberUpdatePresenterFactory create(Provider<DataManager> provider, Provider<SchedulerProvider> provider2, Provider<pu.a_2> provider3, Provider<Context> provider4) {
    return new SubscriberUpdatePresenterFactory(provider, provider2, provider3, provider4);
  }

  /**
   * This builder leaves the context field unset; call
   * SubscriberUpdatePresenterInjector.injectContext afterwards when a context is needed.
   */
  public static SubscriberUpdatePresenter newPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, pu.a_2 compositeDisposable) {
    return new SubscriberUpdatePresenter(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public SubscriberUpdatePresenter get() {
    SubscriberUpdatePresenter instance = newPresenter(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get());
    // Runs after construction and before return, so the caller never receives a presenter from
    // get() without its context.
    SubscriberUpdatePresenterInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
