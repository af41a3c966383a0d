/*
 * Presenter contract that turns integer fee and payment codes plus a currency into display output,
 * and reports whether a status code means a fee is pending.
 */
package app.studentdetails;

import app.mvp.MvpPresenter;

public interface StudentDetailsView<V extends StudentDetailsDataView> extends MvpPresenter<V> {
    void showFeeStatus(int status, String feeCurrency);
    void showStatusMessage(int status, String feeCurrency);
    void showPaymentDetail(int paymentStatus, String paymentMode, int amount);
    boolean hasPendingFee(int status);
}
