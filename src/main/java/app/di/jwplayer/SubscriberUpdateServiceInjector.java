/*
 * Member injector for SubscriberUpdateService. The static injectView stores a SubscriberUpdateView
 * in the service's presenter field, while injectMembers itself sets no fields.
 */
package app.di.jwplayer;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import dagger.MembersInjector;

public final class SubscriberUpdateServiceInjector implements MembersInjector<SubscriberUpdateService> {
  @Override
  public void injectMembers(SubscriberUpdateService instance) {
  }

  public static void injectView(SubscriberUpdateService instance, SubscriberUpdateView view) {
    instance.presenter= view;
  }
}
