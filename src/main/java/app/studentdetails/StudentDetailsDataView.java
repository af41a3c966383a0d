package app.studentdetails;

import co.valmera.app.data.model.tutorStudentdetails.StudentDetails;

import app.mvp.MvpView;

/**
 * View callbacks marking the start and end of a student details load.
 */
public interface StudentDetailsDataView extends MvpView {

    void onLoadStarted();

    void showStudentDetails(StudentDetails studentDetails);

    void onLoadFinished();

    /** The fee status line and its message, as the presenter words them. */
    default void showFeeStatus(String status, String message) {}

    /** The student's latest payment, as the presenter words it. */
    default void showPaymentDetail(String detail) {}
}
