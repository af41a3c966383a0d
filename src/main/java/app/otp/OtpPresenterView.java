/*
 * Presenter contract with two entry points for requesting a code for a contact: one taking a retry
 * flag and orgId, and one for retries only.
 */
package app.otp;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public interface OtpPresenterView<V extends MvpView> extends MvpPresenter<V> {

    void onOtpRequested(String contact, int contactType, int countryCode, boolean isRetry, int orgId);

    void onOtpRetryRequested(String contact, int contactType, int countryCode);
}
