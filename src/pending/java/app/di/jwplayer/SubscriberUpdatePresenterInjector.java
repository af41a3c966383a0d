package app.di.jwplayer;

import android.content.Context;

import dagger.MembersInjector;

import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdatePresenter;

/**
 * Sets the presenter's context after construction rather than through its constructor.
 */
public final class SubscriberUpdatePresenterInjector implements MembersInjector<SubscriberUpdatePresenter> {
  public static void injectContext(SubscriberUpdatePresenter instance, Context context) {
    instance.context = context;
  }
}
