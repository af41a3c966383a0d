/*
 * Member injector that sets the context field of a SubscriberUpdatePresenter from a stored Context
 * provider. The factory calls its static injectContext directly, while injectMembers serves
 * objects built elsewhere.
 */
package app.di.jwplayer;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;

public final class SubscriberUpdatePresenterInjector implements MembersInjector<SubscriberUpdatePresenter> {
  private final Provider<Context> contextProvider;

  public SubscriberUpdatePresenterInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SubscriberUpdatePresenter instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Only assigns the field; each call overwrites any context set earlier.
   */
  public static void injectContext(SubscriberUpdatePresenter instance, Context context) {
    instance.context = context;
  }
}
