/*
 * Binds report_conversation_layout to a holder object. inflate builds it under a caller-given
 * parent, and bind resolves eight required children by id before calling the constructor. The
 * holder exposes the root ConstraintLayout, the submit button, the description field, a divider,
 * the close icon, the report-type RecyclerView and two text views. Only the three-argument inflate
 * exists, so every caller supplies a parent and an attach choice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

import com.google.android.material.button.MaterialButton;

public final class ReportConversationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etDescription;

  /**
   * Bound from the id hr_1 rather than from an id called divider, so bind depends on that id
   * staying in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReportType;

  @NonNull
  public final TextView tvHeaderDescription;

  @NonNull
  public final TextView tvMainHeading;

  public ReportConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etDescription, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvReportType,
      @NonNull TextView tvHeadDesc, @NonNull TextView tvHeaderDescription,
      @NonNull TextView tvMainHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.divider = divider;
    this.ivClose = ivClose;
    this.rvReportType = rvReportType;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvMainHeading = tvMainHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout parameters. The root is added to
    // the parent only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.report_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order is btn_submit, et_description, hr_1, iv_close, rv_report_type,
    // tv_head_desc, tv_header_description, tv_main_heading. Because id tracks the current lookup,
    // a tree missing only tv_main_heading fails after seven successes with that id in the message.
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_report_type;
      RecyclerView rvReportType = ViewBindings.findChildViewById(rootView, id);
      if (rvReportType == null) {
        break missingId;
      }

      // tv_head_desc and tv_header_description are separate ids, and both must be present. A
      // layout holding only one of them fails either here or at the next lookup.
      id = R.id.tv_head_desc;
      TextView tvHeadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc == null) {
        break missingId;
      }

      id = R.id.tv_header_description;
      TextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tv_main_heading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ReportConversationBinding((ConstraintLayout) rootView, btnSubmit, etDescription,
          divider, ivClose, rvReportType, tvHeadDesc, tvHeaderDescription, tvMainHeading);
    }
    // getResourceName gives the package:type/entry form, so a missing close icon yields a message
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
