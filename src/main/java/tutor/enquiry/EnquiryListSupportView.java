/*
 * Display contract for the enquiry list: beyond MvpView it accepts an enquiry list model and a
 * tutors model to show.
 */
package tutor.enquiry;

import app.mvp.MvpView;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.model.enquiry.EnquiryListModel;

public interface EnquiryListSupportView extends MvpView {
    void showEnquiries(EnquiryListModel model);

    void showTutors(GetTutorsModel model);
}
