/*
 * Fills the presenter field of a CouponStudentSelection from a stored provider. injectMembers
 * fetches one presenter and delegates to the static injectPresenter, which only assigns the field.
 */
package app.di.coupon;

import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;

import dagger.MembersInjector;

import app.coupon2.CouponPresenter;
import app.coupon2.CouponView;

public final class CouponStudentSelectionInjector implements MembersInjector<CouponStudentSelection> {
  private final javax.inject.Provider<CouponPresenter<CouponView>> presenterProvider;

  public CouponStudentSelectionInjector(javax.inject.Provider<CouponPresenter<CouponView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponStudentSelection instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Lets wiring code set the field directly with an existing presenter, without an injector
   * instance.
   */
  public static void injectPresenter(CouponStudentSelection instance,
      CouponPresenter<CouponView> presenter) {
    instance.presenter = presenter;
  }
}
