package app.di.credit;

import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the activity's field, so it must be called before the
 * activity first uses its presenter.
 */
public final class CreditManagementActivityInjector implements MembersInjector<CreditManagementActivity> {
  public static void injectPresenter(CreditManagementActivity instance,
      CreditManagementPresenter<CreditManagementView> presenter) {
    instance.presenter = presenter;
  }
}
