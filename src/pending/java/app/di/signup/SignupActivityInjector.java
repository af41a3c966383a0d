package app.di.signup;

import co.valmera.app.ui.common.signup.SignupActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter directly to the activity field; call it before the activity uses the
 * presenter.
 */
public final class SignupActivityInjector implements MembersInjector<SignupActivity> {
  public static void injectPresenter(SignupActivity instance,
      SignupView<SignupMvpView> presenter) {
    instance.presenter = presenter;
  }
}
