/*
 * Wraps the dialog layout whose LinearLayout root carries a single dismiss button. bind checks
 * that the button exists and otherwise fails with the button's resource name. inflate is a
 * shortcut that inflates, optionally attaches, then binds.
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

/** Binding for R.layout.dialog_reaching_out_shortly: the note that a call back is on its way, and its close button. */
public final class DialogReachingOutShortlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  private DialogReachingOutShortlyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReachingOutShortlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reaching_out_shortly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReachingOutShortlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDismiss;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // so the root cannot stand in for the button.
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      return new DialogReachingOutShortlyBinding((LinearLayout) rootView, btnDismiss);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in
    // id/btnDismiss when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
