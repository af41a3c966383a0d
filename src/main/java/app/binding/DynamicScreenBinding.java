/*
 * Inflates or wraps the dynamic-screen view tree and holds its root CoordinatorLayout, floating
 * action button and toolbar as final fields. Both inflate overloads end in bind. bind finds each
 * required child by id and passes it to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DynamicScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  public DynamicScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerDynamicScreen, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters. The root joins
    // the parent only through the explicit addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dynamic_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Leaving this labeled block skips the constructor, and id still holds the id being searched
    // when the lookup failed. A root that is not a CoordinatorLayout fails with a
    // ClassCastException at the cast instead.
    missingId: {
      id = R.id.containerDynamicScreen;
      FrameLayout containerDynamicScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerDynamicScreen == null) {
        break missingId;
      }

      id = R.id.fabDynamicScreen;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DynamicScreenBinding((CoordinatorLayout) rootView, containerDynamicScreen, fab,
          toolbar);
    }
    // getResourceName returns the package:type/entry form, so a tree lacking the toolbar gives a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
