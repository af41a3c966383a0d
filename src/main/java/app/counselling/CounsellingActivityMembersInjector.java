/*
 * Lets a CounsellingActivity receive its presenter: the static injectPresenter writes the given
 * CounsellingView straight into the activity's presenter field.
 */
package app.counselling;

import co.valmera.app.ui.common.counselling.CounsellingActivity;

import dagger.MembersInjector;

public final class CounsellingActivityMembersInjector
    implements MembersInjector<CounsellingActivity> {

  @Override
  public void injectMembers(CounsellingActivity counsellingActivity) {

  }

  public static void injectPresenter(CounsellingActivity instance,
      CounsellingView<CounsellingCallback> presenter) {
    instance.presenter = presenter;
  }
}
