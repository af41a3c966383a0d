/*
 * Fills OtpActivity's presenter field: injectMembers pulls a presenter from the stored Provider on
 * each call and assigns it through injectPresenter, which can also be called directly with a ready
 * presenter.
 */
package app.otp;

import co.valmera.app.ui.common.otp.OtpActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpActivityMembersInjector implements MembersInjector<OtpActivity> {
  private final Provider<OtpPresenterView<OtpView>> presenterProvider;

  public OtpActivityMembersInjector(Provider<OtpPresenterView<OtpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OtpActivity instance) {
    injectPresenter(instance, (OtpPresenterView<OtpView>) presenterProvider.get());
  }

  public static void injectPresenter(OtpActivity instance,
      OtpPresenterView<OtpView> presenter) {
    instance.presenter = presenter;
  }
}
