/*
 * Lets an EnquiriesActivity receive its presenter: the static injectPresenter writes the given
 * EnquiryListView straight into the activity's presenter field.
 */
package tutor.enquiry;

import co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity;

import dagger.MembersInjector;

public final class EnquiriesActivityMembersInjector
        implements MembersInjector<EnquiriesActivity> {

  @Override
  public void injectMembers(EnquiriesActivity enquiriesActivity) {

  }

  public static void injectPresenter(EnquiriesActivity instance,
      EnquiryListView<EnquiryListSupportView> presenter) {
    instance.presenter = presenter;
  }
}
