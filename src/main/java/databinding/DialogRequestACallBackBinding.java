/*
 * Wraps the call-back request dialog layout: a LinearLayout root holding a close icon and a
 * request button. bind looks up the icon and then the button, and returns a binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first one absent. inflate inflates
 * without attaching, attaches by hand if asked, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.dialog_request_a_call_back: the live class help dialog, its close icon and its request button. */
public final class DialogRequestACallBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button btnRequestCall;

  private DialogRequestACallBackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull Button btnRequestCall) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnRequestCall = btnRequestCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestACallBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from parent's layout
    // params. With attachToParent true, the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_request_a_call_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestACallBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnRequestCall;
      Button btnRequestCall = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here rather than the
      // missing-view error.
      return new DialogRequestACallBackBinding((LinearLayout) rootView, ivClose, btnRequestCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
