/*
 * View contract for signup screens that adds show and hide progress callbacks to MvpView.
 */
package app.di.signup;

import app.mvp.MvpView;

public interface SignupMvpView extends MvpView {

    void showProgress();

    void hideProgress();
}
