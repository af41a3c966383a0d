/*
 * Fills the presenter field of a SignupActivity. injectMembers fetches one SignupView from the
 * stored provider and passes it to the static injectPresenter, which assigns it.
 */
package app.di.signup;

import co.valmera.app.ui.common.signup.SignupActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivityInjector implements MembersInjector<SignupActivity> {
  private final Provider<SignupView<SignupMvpView>> presenterProvider;

  public SignupActivityInjector(Provider<SignupView<SignupMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The field is typed by the SignupView contract, so any implementation parameterised with
   * SignupMvpView can be assigned here.
   */
  public static void injectPresenter(SignupActivity instance,
      SignupView<SignupMvpView> presenter) {
    instance.presenter = presenter;
  }
}
