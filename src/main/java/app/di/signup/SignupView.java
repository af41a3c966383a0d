/*
 * Presenter contract for signup, generic over its MvpView: email validation plus one registration
 * call carrying account, contact, OTP and source details.
 */
package app.di.signup;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public interface SignupView<V extends MvpView> extends MvpPresenter<V> {

    boolean isValid(String email);

    void register(int nameResId,int nameResIdd, String orgName, String userName, String country,
                  String email, String mobile, String otp, long adminId, String source);
}
