/*
 * Wraps the progress dialog layout: a LinearLayout root with a main message line and a detail
 * line. inflate builds the layout and defers to bind, which looks up both text views in order.
 * bind stops at the first absent view, so any binding it returns always holds both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.dialog_new_progress_timer: a progress dialog with a message and its detail. */
public final class DialogNewProgressTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDetailMessage;

  private DialogNewProgressTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogMessage, @NonNull TextView tvDetailMessage) {
    this.rootView = rootView;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDetailMessage = tvDetailMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewProgressTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_progress_timer, parent, false);
    // parent.addView runs only when attaching is asked for, and then parent must not be null; the
    // inflater call above never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewProgressTimerBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so when a lookup breaks out of the block the message names
    // exactly the view that was missing. If tvDialogMessage is absent, tvDetailMessage is never
    // looked up.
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

      return new DialogNewProgressTimerBinding((LinearLayout) rootView, tvDialogMessage, tvDetailMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
