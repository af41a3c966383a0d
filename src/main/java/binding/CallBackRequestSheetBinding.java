/*
 * Holds typed references to the views of the call-back request sheet so callers skip repeated
 * lookups. inflate() creates the layout and hands its root to bind(). bind() looks up every
 * required child by ID and calls the private constructor only when all ten are found. A missing
 * child stops binding with an exception naming the first absent ID, so a layout that drops or
 * renames one of these views fails at bind time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding of the call-back request sheet (R.layout.call_back_request_sheet). */
public final class CallBackRequestSheetBinding implements ViewBinding {

  /**
   * The sheet's top-level view; bind() casts whatever root it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvSelectedNumber;

  @NonNull
  public final Spinner spinnerNumbers;

  @NonNull
  public final LinearLayout clCallMe;

  @NonNull
  public final LinearLayout clOkay;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvReceivedHeader;

  @NonNull
  public final TextView tvReceivedMsgSubHeader;

  @NonNull
  public final Button btnAction;

  /**
   * Private, so instances come only from bind(), which has already checked that every argument is
   * non-null.
   */
  private CallBackRequestSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTimings, @NonNull TextView tvSelectedNumber, @NonNull Spinner spinnerNumbers, @NonNull LinearLayout clCallMe, @NonNull LinearLayout clOkay, @NonNull ImageView ivCall, @NonNull TextView tvReceivedHeader, @NonNull TextView tvReceivedMsgSubHeader, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTimings = tvTimings;
    this.tvSelectedNumber = tvSelectedNumber;
    this.spinnerNumbers = spinnerNumbers;
    this.clCallMe = clCallMe;
    this.clOkay = clOkay;
    this.ivCall = ivCall;
    this.tvReceivedHeader = tvReceivedHeader;
    this.tvReceivedMsgSubHeader = tvReceivedMsgSubHeader;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallBackRequestSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes inflate() return the sheet's
    // own root rather than the parent, which bind() needs. The parent is still passed so layout
    // parameters come from it. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.call_back_request_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallBackRequestSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a break leaves the block, id holds the first
    // ID not found and the message names exactly that view. Each search covers the views below
    // rootView.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_timings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }
      id = R.id.tv_selected_number;
      TextView tvSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNumber == null) {
        break missingId;
      }
      id = R.id.spinner_numbers;
      Spinner spinnerNumbers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNumbers == null) {
        break missingId;
      }
      id = R.id.cl_call_me;
      LinearLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
        break missingId;
      }
      id = R.id.cl_okay;
      LinearLayout clOkay = ViewBindings.findChildViewById(rootView, id);
      if (clOkay == null) {
        break missingId;
      }
      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }
      id = R.id.tv_received_header;
      TextView tvReceivedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedHeader == null) {
        break missingId;
      }
      id = R.id.tv_received_msg_sub_header;
      TextView tvReceivedMsgSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMsgSubHeader == null) {
        break missingId;
      }
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CallBackRequestSheetBinding((LinearLayout) rootView, tvTitle, tvTimings, tvSelectedNumber, spinnerNumbers, clCallMe, clOkay, ivCall, tvReceivedHeader, tvReceivedMsgSubHeader, btnAction);
    }
    // getResourceName turns the numeric ID into its full name for the message. For example, a
    // sheet without btn_action reports its package, then id/btn_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
