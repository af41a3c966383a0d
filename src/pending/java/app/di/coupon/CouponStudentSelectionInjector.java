package app.di.coupon;

import co.valmera.app.ui.tutor.couponManagement.couponStudentSelection.CouponStudentSelection;

import dagger.MembersInjector;

/**
 * Sets the presenter field on the selection screen; it must run before that screen calls its
 * presenter.
 */
public final class CouponStudentSelectionInjector implements MembersInjector<CouponStudentSelection> {
  public static void injectPresenter(CouponStudentSelection instance,
      CouponPresenter<CouponView> presenter) {
    instance.presenter = presenter;
  }
}
