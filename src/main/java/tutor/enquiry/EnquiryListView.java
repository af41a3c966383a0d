/*
 * Presenter contract for the enquiry list screen, typed by the EnquiryListSupportView it works
 * with. Besides loading and refreshing flags, it declares setters and getters for filter state:
 * selected tutor, source, course, start and end date, search query, enquiry filter and selected
 * position. It also declares show and get methods for option lists of counsellors, courses,
 * sources, dates, statuses and follow-ups, plus date-range checking and formatting.
 */
package tutor.enquiry;

import app.mvp.MvpPresenter;

import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.enquiry.EnquiryDate;
import co.valmera.app.data.model.enquiry.EnquiryFollowup;
import co.valmera.app.data.model.enquiry.EnquiryStatus;

import co.valmera.app.utils.AppConstants;

import java.util.ArrayList;

public interface EnquiryListView<V extends EnquiryListSupportView> extends MvpPresenter<V> {

    boolean isLoading();

    boolean isRefreshing();

    void showCounsellors(ArrayList<NameId> nameId);

    void showEnquiryDates(ArrayList<EnquiryDate> list);

    void showStatuses(ArrayList<EnquiryStatus> list);

    ArrayList<NameId> getSourceList();

    void onPositionSelected(int position);

    /**
     * The list is passed in rather than read from state, so one method can resolve a position in
     * any NameId list.
     */
    String resolveNameAt(ArrayList<NameId> nameIds, int position);

    void showFollowups(ArrayList<EnquiryFollowup> list);

    void showCourses(ArrayList<NameId> nameId);

    void setEmptyViewVisible(boolean visible);

    void hideFilters();

    String getSelectedTutor();

    void setTotalCount(int totalCount);

    void showMessage(String message);

    ArrayList<NameId> getCourseList();

    String getStartDate();

    void setSearchQuery(String searchQuery);

    ArrayList<EnquiryDate> getDateList();

    /**
     * Both bounds arrive as Strings; the format they must follow is left to the implementation.
     */
    boolean isDateRangeValid(String startDate, String endDate);

    int getSelectedPosition();

    String getEndDate();

    ArrayList<EnquiryFollowup> getFollowupList();

    AppConstants.EnquiryFilter getEnquiryFilter();

    ArrayList<EnquiryStatus> getStatusList();

    /**
     * Takes the same String pair as isDateRangeValid.
     */
    String formatDateRange(String startDate, String endDate);

    void setEnquiryFilter(AppConstants.EnquiryFilter enquiryFilter);

    void clearFilters();

    void setSelectedTutor(String selectedTutor);

    void showSourceList(ArrayList<NameId> nameId);

    ArrayList<NameId> getCounsellorList();

    String getSelectedSource();

    /**
     * Declared separately from getDateList, so callers can ask for the filtered dates and the full
     * date list apart.
     */
    ArrayList<EnquiryDate> getFilteredDates();

    void setDateList(ArrayList<EnquiryDate> list);

    String getSelectedCourse();
}
