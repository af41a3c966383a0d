/*
 * Contract for a presenter bound to an EnquiryFilterView: lifecycle hooks plus actions that reset
 * and apply the filter.
 */
package app.di.enquiry;

import app.mvp.MvpPresenter;

public interface EnquiryFilterPresenter<V extends EnquiryFilterView> extends MvpPresenter<V> {

    void onCreate();

    void resetFilter();

    void applyFilter();

    void onDestroy();
}
