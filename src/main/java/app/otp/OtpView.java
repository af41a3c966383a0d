/*
 * View contract for the code entry screen: loading state, enabling submit and resend, showing the
 * generate response, and a timeout callback.
 */
package app.otp;

import co.valmera.app.data.model.login_signup_otp.GenerateOtpResponse;

import app.mvp.MvpView;

public interface OtpView extends MvpView {

    void setLoading(boolean loading);

    void setSubmitEnabled(boolean enabled);

    void showOtpResponse(GenerateOtpResponse generateOtpResponse);

    void onOtpTimeout();

    void setResendEnabled(boolean enabled);
}
