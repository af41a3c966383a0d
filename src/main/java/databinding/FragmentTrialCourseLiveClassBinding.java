/*
 * Binds the fragment_trial_course_live_class layout, whose ConstraintLayout root holds header and
 * footer views, an inner ConstraintLayout, course, duration, resource and coupon images and texts,
 * a constraint Group and two Buttons. inflate creates the root unattached, adds it to the parent
 * if asked, and calls bind. bind looks up the seventeen IDs in a fixed order inside a labeled
 * block and throws for the first one it cannot find, so a binding exists only when every view is
 * present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** Binding for R.layout.fragment_trial_course_live_class: a trial class's course offer (course, duration, resources, coupon) with its enrol and trial buttons. */
public final class FragmentTrialCourseLiveClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; footerView is typed
   * the same way.
   */
  @NonNull
  public final View headerView;

  /**
   * A ConstraintLayout nested inside the root; it is found by ID like any other child, separately
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseDescription;

  @NonNull
  public final ImageView ivDurationIcon;

  @NonNull
  public final TextView tvDurationHeading;

  @NonNull
  public final TextView tvDurationSubHeading;

  @NonNull
  public final ImageView ivResourceIcon;

  @NonNull
  public final TextView tvResourceHeading;

  @NonNull
  public final TextView tvResourceSubHeading;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final TextView tvCouponText;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references.
   */
  @NonNull
  public final Group offerGroup;

  @NonNull
  public final Button enrollButton;

  @NonNull
  public final Button trialButton;

  @NonNull
  public final View footerView;

  /**
   * Private; reached only from bind, once all seventeen views have been found.
   */
  private FragmentTrialCourseLiveClassBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView, @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivCourse, @NonNull TextView tvCourseName, @NonNull TextView tvCourseDescription, @NonNull ImageView ivDurationIcon, @NonNull TextView tvDurationHeading, @NonNull TextView tvDurationSubHeading, @NonNull ImageView ivResourceIcon, @NonNull TextView tvResourceHeading, @NonNull TextView tvResourceSubHeading, @NonNull ImageView ivCouponIcon, @NonNull TextView tvCouponText, @NonNull Group offerGroup, @NonNull Button enrollButton, @NonNull Button trialButton, @NonNull View footerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.containerLayout = containerLayout;
    this.ivCourse = ivCourse;
    this.tvCourseName = tvCourseName;
    this.tvCourseDescription = tvCourseDescription;
    this.ivDurationIcon = ivDurationIcon;
    this.tvDurationHeading = tvDurationHeading;
    this.tvDurationSubHeading = tvDurationSubHeading;
    this.ivResourceIcon = ivResourceIcon;
    this.tvResourceHeading = tvResourceHeading;
    this.tvResourceSubHeading = tvResourceSubHeading;
    this.ivCouponIcon = ivCouponIcon;
    this.tvCouponText = tvCouponText;
    this.offerGroup = offerGroup;
    this.enrollButton = enrollButton;
    this.trialButton = trialButton;
    this.footerView = footerView;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialCourseLiveClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root instead of the parent; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_trial_course_live_class, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialCourseLiveClassBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the block can name whichever view
    // was missing.
    int id;
    // Any break skips the return at the end, so reaching the lines after this block always means a
    // lookup came back null.
    missingId: {
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      // The declared type drives the generic findChildViewById. A view of a different class under
      // this ID fails with ClassCastException at this assignment, not with the missing-view error.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ivCourse;
      ImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseDescription;
      TextView tvCourseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDescription == null) {
        break missingId;
      }

      id = R.id.ivDurationIcon;
      ImageView ivDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDurationIcon == null) {
        break missingId;
      }

      id = R.id.tvDurationHeading;
      TextView tvDurationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHeading == null) {
        break missingId;
      }

      id = R.id.tvDurationSubHeading;
      TextView tvDurationSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSubHeading == null) {
        break missingId;
      }

      id = R.id.ivResourceIcon;
      ImageView ivResourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceIcon == null) {
        break missingId;
      }

      id = R.id.tvResourceHeading;
      TextView tvResourceHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceHeading == null) {
        break missingId;
      }

      id = R.id.tvResourceSubHeading;
      TextView tvResourceSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceSubHeading == null) {
        break missingId;
      }

      id = R.id.ivCouponIcon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.offerGroup;
      Group offerGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerGroup == null) {
        break missingId;
      }

      id = R.id.enrollButton;
      Button enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.trialButton;
      Button trialButton = ViewBindings.findChildViewById(rootView, id);
      if (trialButton == null) {
        break missingId;
      }

      // Last lookup. If headerView and footerView are both missing, the message names headerView
      // because it is checked first.
      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; several share a type, so a swap
      // would still compile.
      return new FragmentTrialCourseLiveClassBinding((ConstraintLayout) rootView, headerView, containerLayout, ivCourse, tvCourseName, tvCourseDescription, ivDurationIcon, tvDurationHeading, tvDurationSubHeading, ivResourceIcon, tvResourceHeading, tvResourceSubHeading, ivCouponIcon, tvCouponText, offerGroup, enrollButton, trialButton, footerView);
    }
    // getResourceName turns the integer ID into its resource name for the message; it is called
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
