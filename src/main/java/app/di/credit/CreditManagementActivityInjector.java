package app.di.credit;

import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;

import dagger.MembersInjector;

import creditmanagement.CreditManagementPresenter;
import creditmanagement.CreditManagementView;

/**
 * Writes the presenter straight into the activity's field, so it must be called before the
 * activity first uses its presenter.
 */
public final class CreditManagementActivityInjector implements MembersInjector<CreditManagementActivity> {
  private final javax.inject.Provider<CreditManagementPresenter<CreditManagementView>> presenterProvider;

  public CreditManagementActivityInjector(javax.inject.Provider<CreditManagementPresenter<CreditManagementView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreditManagementActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreditManagementActivity instance,
      CreditManagementPresenter<CreditManagementView> presenter) {
    instance.presenter = presenter;
  }
}
