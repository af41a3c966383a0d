/*
 * Binds the bottom_sheet_free_test_attempt_count layout, a LinearLayout root, exposing the save
 * text view, the unlimited checkbox, the close image, the attempt-count input and two divider
 * views. inflate builds the tree and bind checks eleven child ids in turn, building the binding
 * only when all are found and otherwise throwing with the first missing id. Only the
 * three-argument inflate exists here, so every caller states whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class FreeTestAttemptCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so Button-specific APIs are not available through this field.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbUnlimitedCheck;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText etNoOfAttempts;

  /**
   * The two dividers come from ids in different naming styles, view_divider and viewDivider1; keep
   * both spellings in step with the layout when editing either.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  public FreeTestAttemptCountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull CheckBox cbUnlimitedCheck, @NonNull ImageView closeButton,
      @NonNull EditText etNoOfAttempts, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout rvCategories,
      @NonNull TextView tvNoOfAttempts, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbUnlimitedCheck = cbUnlimitedCheck;
    this.closeButton = closeButton;
    this.etNoOfAttempts = etNoOfAttempts;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTestAttemptCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches by hand; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestAttemptCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in the written order; e.g. if btn_save, cb_unlimited_check and close_button are
    // found but et_no_of_attempts is not, id stays at et_no_of_attempts and the later eight ids
    // are never checked.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_unlimited_check;
      CheckBox cbUnlimitedCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimitedCheck == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.et_no_of_attempts;
      EditText etNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Declared as LinearLayout; the generic lookup result is cast on assignment, so if the
      // layout's view under rv_categories has another type this line throws ClassCastException
      // instead of breaking out.
      id = R.id.rv_categories;
      LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts;
      TextView tvNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // type; it runs only after all eleven children are found.
      return new FreeTestAttemptCountBinding((LinearLayout) rootView, btnSave, cbUnlimitedCheck,
          closeButton, etNoOfAttempts, llSave, llTitle, rvCategories, tvNoOfAttempts, tvTitle,
          viewDivider, viewDivider1);
    }
    // The message carries the full package:id/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
