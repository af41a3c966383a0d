/*
 * Fills the presenter field of a CreditManagementActivity. injectMembers takes one value from the
 * stored provider and passes it to the static injectPresenter for assignment.
 */
package app.di.credit;

import co.valmera.app.ui.common.creditmanagement.CreditManagementActivity;

import dagger.MembersInjector;

import recharge.RechargePresenter;
import recharge.RechargeView;

public final class CreditManagementActivityInjector implements MembersInjector<CreditManagementActivity> {
  private final javax.inject.Provider<RechargePresenter<RechargeView>> presenterProvider;

  public CreditManagementActivityInjector(javax.inject.Provider<RechargePresenter<RechargeView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreditManagementActivity instance) {
    // Every call fetches from the provider again, so injecting the same activity twice can replace
    // its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreditManagementActivity instance,
      RechargePresenter<RechargeView> presenter) {
    instance.presenter = presenter;
  }
}
