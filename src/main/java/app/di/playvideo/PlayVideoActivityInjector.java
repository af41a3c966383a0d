/*
 * Member injector for PlayVideoActivity. The static injectHelper assigns a DataManager to the
 * activity's helper field, while injectMembers sets no fields.
 */
package app.di.playvideo;

import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;

import dagger.MembersInjector;

import co.valmera.app.data.DataManager;

public final class PlayVideoActivityInjector implements MembersInjector<PlayVideoActivity> {
  @Override
  public void injectMembers(PlayVideoActivity instance) {
  }

  public static void injectHelper(PlayVideoActivity instance, DataManager helper) {
    instance.helper = helper;
  }
}
