/*
 * Wraps the end-of-session dialog layout, a LinearLayout root with a message, a detail line and
 * two buttons. bind looks them up in that order and builds the binding only when all four exist.
 * inflate inflates without attaching, adds the root to parent when asked, then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.end_session: the end-of-class question, its detail and its two choices. */
public final class EndSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDetailMessage;

  /**
   * The fields name the buttons by side only; this class sets neither their text nor their
   * listeners.
   */
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * Both TextViews and both Buttons share types. Swapping tvDialogMessage with tvDetailMessage, or
   * btnLeft with btnRight, in the call at the end of bind would compile and cross the fields.
   */
  private EndSessionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogMessage, @NonNull TextView tvDetailMessage, @NonNull Button btnLeft, @NonNull Button btnRight) {
    this.rootView = rootView;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDetailMessage = tvDetailMessage;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.end_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndSessionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the thrown message names the view that broke out of the
    // block. With btnLeft missing, the message ends in id/btnLeft and btnRight is never searched.
    int id;
    missingId: {
      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDetailMessage;
      TextView tvDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMessage == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      return new EndSessionBinding((LinearLayout) rootView, tvDialogMessage, tvDetailMessage, btnLeft, btnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
