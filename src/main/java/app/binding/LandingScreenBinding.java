/*
 * Turns activity_landing_screen into a holder object. inflate builds the view tree and passes it
 * to bind, which finds six required children by id in a fixed order and passes them to the
 * constructor. The holder keeps the root LinearLayout, the done button, the divider, the groups
 * container and the toolbar as final fields. A tree missing any of the six children is rejected
 * with a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class LandingScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llLandingScreenGroups;

  @NonNull
  public final Toolbar toolbar;

  public LandingScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull View divider, @NonNull LinearLayout llLandingScreenGroups,
      @NonNull Toolbar toolbar, @NonNull TextView tvLandingHeading,
      @NonNull TextView tvLandingInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.divider = divider;
    this.llLandingScreenGroups = llLandingScreenGroups;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout parameters. Adding to the parent
    // happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The order is btnDone, divider, llLandingScreenGroups, toolbar, tvLandingHeading,
    // tvLandingInfo. id is reassigned before each lookup, so a tree holding the first three but no
    // toolbar leaves the block with id at R.id.toolbar.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llLandingScreenGroups;
      LinearLayout llLandingScreenGroups = ViewBindings.findChildViewById(rootView, id);
      if (llLandingScreenGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLandingHeading;
      TextView tvLandingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingHeading == null) {
        break missingId;
      }

      id = R.id.tvLandingInfo;
      TextView tvLandingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingInfo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root given to bind to be
      // a LinearLayout.
      return new LandingScreenBinding((LinearLayout) rootView, btnDone, divider, llLandingScreenGroups,
          toolbar, tvLandingHeading, tvLandingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
