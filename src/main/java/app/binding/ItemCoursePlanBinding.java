/*
 * Wraps the root LinearLayout of R.layout.item_course_plan; inflate builds the row and hands it to
 * bind, which only casts it, so getRoot is the one view callers reach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * Holds the views of item_course_plan, one course plan row; the row itself takes the click.
 */
public final class ItemCoursePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCoursePlanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // attaching, when asked, is the separate addView step.
    View root = inflater.inflate(R.layout.item_course_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlanBinding bind(@NonNull View rootView) {
    return new ItemCoursePlanBinding((LinearLayout) rootView);
  }
}
