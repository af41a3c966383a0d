/*
 * Wraps the report dialog layout, a LinearLayout root holding a cancel button and a done button.
 * bind fetches btnCancel first, then btnDone, and builds the binding only when both are found.
 * inflate inflates the layout and then goes through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.dialog_report_annexure: the live class report dialog and its two buttons. */
public final class DialogReportAnnexureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Both buttons share a type, so swapping the two arguments here or in the call at the end of
   * bind would compile and wire each field to the other button.
   */
  private DialogReportAnnexureBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportAnnexureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_annexure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportAnnexureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing view ends the search: with btnCancel absent, the exception names
      // btnCancel and btnDone is never checked.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      return new DialogReportAnnexureBinding((LinearLayout) rootView, btnCancel, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
