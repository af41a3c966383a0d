/*
 * Wraps the inflated feedback layout's root so callers get it typed as a LinearLayout; bind looks
 * up no children, so it never fails over a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.fragment_your_feedback: the feedback page after a live class; nothing in it is bound. */
public final class YourFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YourFeedbackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent; attaching follows
    // separately.
    View root = inflater.inflate(R.layout.fragment_your_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourFeedbackBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new YourFeedbackBinding((LinearLayout) rootView);
  }
}
