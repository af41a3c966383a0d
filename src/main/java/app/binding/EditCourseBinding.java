/*
 * Binds the activity_edit_course layout, rooted at a CoordinatorLayout, giving typed access to the
 * done button, the edit toolbar, several plain LinearLayout sections and, for each included
 * sub-layout, a nested binding object. bind resolves nineteen children in a fixed order: plain
 * views are kept as found, while each included layout's view is passed to the matching binding
 * class's own bind and that binding is stored instead of the raw view. Five section headers share
 * one binding class, CourseSectionHeaderBinding, each bound to a different included view. Any
 * missing child aborts the whole bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class EditCourseBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button bDone;

  /**
   * Built by CourseDetailsSectionBinding.bind on the view found under ll_course_details_section;
   * the offline-download, offline-shipment, restriction and sharing fields below are built the
   * same way from their own ids.
   */
  @NonNull
  public final CourseDetailsSectionBinding llCourseDetailsSection;

  @NonNull
  public final CourseOfflineDownloadBinding llCourseOfflineDownload;

  @NonNull
  public final CourseOfflineShipmentBinding llCourseOfflineShipment;

  @NonNull
  public final CourseRestrictionSectionBinding llCourseRestrictionSection;

  /**
   * A plain LinearLayout from ll_course_sharing, separate from llCourseSharingSection, which is
   * the nested binding for the view under ll_course_sharing_section.
   */
  @NonNull
  public final LinearLayout llCourseSharing;

  @NonNull
  public final CourseSharingSectionBinding llCourseSharingSection;

  /**
   * The five header fields share one binding type but each wraps the view found under its own
   * ll_header_* id, so they are separate instances over separate views.
   */
  @NonNull
  public final CourseSectionHeaderBinding llHeaderCourseDetails;

  @NonNull
  public final CourseSectionHeaderBinding llHeaderCourseOfflineShipment;

  @NonNull
  public final CourseSectionHeaderBinding llHeaderCoursePdfDownload;

  @NonNull
  public final CourseSectionHeaderBinding llHeaderCourseRestriction;

  @NonNull
  public final CourseSectionHeaderBinding llHeaderCourseSharing;

  @NonNull
  public final LinearLayout llOfflinePaymentShipment;

  @NonNull
  public final Toolbar toolbarEdit;

  /**
   * Argument order must match the call in bind: with six LinearLayout and five
   * CourseSectionHeaderBinding parameters, swapping two of the same type still compiles and
   * silently binds the wrong view.
   */
  public EditCourseBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bDone,
      @NonNull LinearLayout llBDone, @NonNull LinearLayout llCourseDetails,
      @NonNull CourseDetailsSectionBinding llCourseDetailsSection,
      @NonNull CourseOfflineDownloadBinding llCourseOfflineDownload,
      @NonNull CourseOfflineShipmentBinding llCourseOfflineShipment,
      @NonNull LinearLayout llCourseRestriction,
      @NonNull CourseRestrictionSectionBinding llCourseRestrictionSection,
      @NonNull LinearLayout llCourseSharing,
      @NonNull CourseSharingSectionBinding llCourseSharingSection,
      @NonNull CourseSectionHeaderBinding llHeaderCourseDetails,
      @NonNull CourseSectionHeaderBinding llHeaderCourseOfflineShipment,
      @NonNull CourseSectionHeaderBinding llHeaderCoursePdfDownload,
      @NonNull CourseSectionHeaderBinding llHeaderCourseRestriction,
      @NonNull CourseSectionHeaderBinding llHeaderCourseSharing,
      @NonNull LinearLayout llOfflinePaymentShipment, @NonNull LinearLayout llPdfDownloadInfo,
      @NonNull NestedScrollView svContent, @NonNull Toolbar toolbarEdit) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.llCourseDetailsSection = llCourseDetailsSection;
    this.llCourseOfflineDownload = llCourseOfflineDownload;
    this.llCourseOfflineShipment = llCourseOfflineShipment;
    this.llCourseRestrictionSection = llCourseRestrictionSection;
    this.llCourseSharing = llCourseSharing;
    this.llCourseSharingSection = llCourseSharingSection;
    this.llHeaderCourseDetails = llHeaderCourseDetails;
    this.llHeaderCourseOfflineShipment = llHeaderCourseOfflineShipment;
    this.llHeaderCoursePdfDownload = llHeaderCoursePdfDownload;
    this.llHeaderCourseRestriction = llHeaderCourseRestriction;
    this.llHeaderCourseSharing = llHeaderCourseSharing;
    this.llOfflinePaymentShipment = llOfflinePaymentShipment;
    this.toolbarEdit = toolbarEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by hand below, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress; e.g. if b_done through ll_course_sharing are present but
    // ll_course_sharing_section is missing, the break leaves id at ll_course_sharing_section and
    // the nested bindings already built for earlier sections are dropped with the exception.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ll_b_done;
      LinearLayout llBDone = ViewBindings.findChildViewById(rootView, id);
      if (llBDone == null) {
        break missingId;
      }

      id = R.id.ll_course_details;
      LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetails == null) {
        break missingId;
      }

      // Included layouts are found as plain View and only then handed to their binding class's
      // bind, so no cast to a specific view type happens at this step.
      id = R.id.ll_course_details_section;
      View llCourseDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetailsSection == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so an exception thrown from it propagates
      // out of this method and the remaining ids are never checked.
      CourseDetailsSectionBinding binding_llCourseDetailsSection =
          CourseDetailsSectionBinding.bind(llCourseDetailsSection);

      id = R.id.ll_course_offline_download;
      View llCourseOfflineDownload = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOfflineDownload == null) {
        break missingId;
      }
      CourseOfflineDownloadBinding binding_llCourseOfflineDownload =
          CourseOfflineDownloadBinding.bind(llCourseOfflineDownload);

      id = R.id.ll_course_offline_shipment;
      View llCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOfflineShipment == null) {
        break missingId;
      }
      CourseOfflineShipmentBinding binding_llCourseOfflineShipment =
          CourseOfflineShipmentBinding.bind(llCourseOfflineShipment);

      id = R.id.ll_course_restriction;
      LinearLayout llCourseRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llCourseRestriction == null) {
        break missingId;
      }

      id = R.id.ll_course_restriction_section;
      View llCourseRestrictionSection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseRestrictionSection == null) {
        break missingId;
      }
      CourseRestrictionSectionBinding binding_llCourseRestrictionSection =
          CourseRestrictionSectionBinding.bind(llCourseRestrictionSection);

      id = R.id.ll_course_sharing;
      LinearLayout llCourseSharing = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSharing == null) {
        break missingId;
      }

      id = R.id.ll_course_sharing_section;
      View llCourseSharingSection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSharingSection == null) {
        break missingId;
      }
      CourseSharingSectionBinding binding_llCourseSharingSection =
          CourseSharingSectionBinding.bind(llCourseSharingSection);

      // Each header lookup pairs one ll_header_* id with its own bind call; the resulting bindings
      // go to the constructor in this same order: details, offline shipment, pdf download,
      // restriction, sharing.
      id = R.id.ll_header_course_details;
      View llHeaderCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseDetails == null) {
        break missingId;
      }
      CourseSectionHeaderBinding binding_llHeaderCourseDetails =
          CourseSectionHeaderBinding.bind(llHeaderCourseDetails);

      id = R.id.ll_header_course_offline_shipment;
      View llHeaderCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseOfflineShipment == null) {
        break missingId;
      }
      CourseSectionHeaderBinding binding_llHeaderCourseOfflineShipment =
          CourseSectionHeaderBinding.bind(llHeaderCourseOfflineShipment);

      id = R.id.ll_header_course_pdf_download;
      View llHeaderCoursePdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCoursePdfDownload == null) {
        break missingId;
      }
      CourseSectionHeaderBinding binding_llHeaderCoursePdfDownload =
          CourseSectionHeaderBinding.bind(llHeaderCoursePdfDownload);

      id = R.id.ll_header_course_restriction;
      View llHeaderCourseRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseRestriction == null) {
        break missingId;
      }
      CourseSectionHeaderBinding binding_llHeaderCourseRestriction =
          CourseSectionHeaderBinding.bind(llHeaderCourseRestriction);

      id = R.id.ll_header_course_sharing;
      View llHeaderCourseSharing = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseSharing == null) {
        break missingId;
      }
      CourseSectionHeaderBinding binding_llHeaderCourseSharing =
          CourseSectionHeaderBinding.bind(llHeaderCourseSharing);

      id = R.id.ll_offline_payment_shipment;
      LinearLayout llOfflinePaymentShipment = ViewBindings.findChildViewById(rootView, id);
      if (llOfflinePaymentShipment == null) {
        break missingId;
      }

      id = R.id.ll_pdf_download_info;
      LinearLayout llPdfDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPdfDownloadInfo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      Toolbar toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if the layout root is another
      // type; each binding_ variable is passed in place of the raw view it was built from.
      return new EditCourseBinding((CoordinatorLayout) rootView, bDone, llBDone, llCourseDetails,
          binding_llCourseDetailsSection, binding_llCourseOfflineDownload,
          binding_llCourseOfflineShipment, llCourseRestriction, binding_llCourseRestrictionSection,
          llCourseSharing, binding_llCourseSharingSection, binding_llHeaderCourseDetails,
          binding_llHeaderCourseOfflineShipment, binding_llHeaderCoursePdfDownload,
          binding_llHeaderCourseRestriction, binding_llHeaderCourseSharing, llOfflinePaymentShipment,
          llPdfDownloadInfo, svContent, toolbarEdit);
    }
    // getResourceName turns the saved id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
