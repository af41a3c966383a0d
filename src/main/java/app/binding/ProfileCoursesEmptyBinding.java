/*
 * Gives typed access to the courses tab's empty-state layout: its image, heading, subtext and a
 * TextView that acts as the button. inflate builds the tree and hands it to bind; bind can also
 * wrap a tree inflated elsewhere. Every child is looked up before the binding is constructed, so
 * callers can use all four fields without null checks.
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
 * Binding for R.layout.layout_profile_courses_empty: the courses tab's empty state (image, heading, subtext, button).
 */
public final class ProfileCoursesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyHeading;

  @NonNull
  public final TextView emptySubtext;

  @NonNull
  public final TextView emptyButton;

  private ProfileCoursesEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage, @NonNull TextView emptyHeading, @NonNull TextView emptySubtext, @NonNull TextView emptyButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyHeading = emptyHeading;
    this.emptySubtext = emptySubtext;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCoursesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added below only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_profile_courses_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCoursesEmptyBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first absent id. For example, a layout lacking
    // both empty_heading and empty_button reports only empty_heading.
    ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.empty_image);
    if (emptyImage == null) {
      throw missing(rootView, R.id.empty_image);
    }
    TextView emptyHeading = ViewBindings.findChildViewById(rootView, R.id.empty_heading);
    if (emptyHeading == null) {
      throw missing(rootView, R.id.empty_heading);
    }
    TextView emptySubtext = ViewBindings.findChildViewById(rootView, R.id.empty_subtext);
    if (emptySubtext == null) {
      throw missing(rootView, R.id.empty_subtext);
    }
    TextView emptyButton = ViewBindings.findChildViewById(rootView, R.id.empty_button);
    if (emptyButton == null) {
      throw missing(rootView, R.id.empty_button);
    }
    // The cast comes after all four lookups, so a root that is not a LinearLayout throws
    // ClassCastException only once every child was found.
    return new ProfileCoursesEmptyBinding((LinearLayout) rootView, emptyImage, emptyHeading, emptySubtext, emptyButton);
  }

  /**
   * Built here and thrown by the caller, so bind's control flow stays visible to the compiler.
   * getResourceName turns the int id into a readable name for the message.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
