/*
 * Wraps the assignments tab's empty-state layout so callers reach its image and text views as
 * typed fields. Both entry points end in bind: inflate creates the view tree first, while bind
 * alone wraps a tree that already exists. bind looks up each required child before constructing
 * anything, so a returned binding never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.layout_profile_assignment_empty: the assignments tab's empty state (image and text).
 */
public final class ProfileAssignmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ProfileAssignmentEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAssignmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it,
    // without adding the root. The add happens below and only when attachToParent is true, which
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_assignment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAssignmentEmptyBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the descendants of rootView, never rootView itself. It
    // returns null when rootView is not a ViewGroup, which ends in the exception below.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.empty_image);
    if (image == null) {
      throw missing(rootView, R.id.empty_image);
    }
    TextView text = ViewBindings.findChildViewById(rootView, R.id.empty_text);
    if (text == null) {
      throw missing(rootView, R.id.empty_text);
    }
    // The LinearLayout cast runs after both lookups, so a root of another type fails with
    // ClassCastException only once both children were found.
    return new ProfileAssignmentEmptyBinding((LinearLayout) rootView, image, text);
  }

  /**
   * Returns the exception instead of throwing it, so each caller writes throw missing(...) and the
   * compiler sees that path end. The message uses the full resource name, not the raw int id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
