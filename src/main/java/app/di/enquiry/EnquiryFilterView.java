/*
 * Callbacks an enquiry filter screen exposes to its presenter: loading state, clearing filters,
 * showing tutor, batch and course name-id lists, and an empty state.
 */
package app.di.enquiry;

import co.valmera.app.data.model.base.NameId;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface EnquiryFilterView extends MvpView {

    void showLoading();

    void hideLoading();

    void clearFilters();

    void showTutors(ArrayList<NameId> tutorsNameIdList);

    void showBatches(ArrayList<NameId> batchesNameIdList);

    void showCourses(ArrayList<NameId> coursesNameIdList);

    void showEmpty();
}
