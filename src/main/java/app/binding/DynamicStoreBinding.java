/*
 * Binds the store screen's tab strip, view pager and included error layout from the
 * fragment_dynamic_store tree. inflate builds the tree and hands it to bind. bind walks the ids in
 * a fixed order and stops at the first one absent. The error layout is bound through
 * LayoutStoreErrorBinding, so its own required views are checked too. There is no single-argument
 * inflate here, so callers always pass a parent, which may be null only when attachToParent is
 * false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.valmera.app.R;

/** View binding of the store screen (R.layout.fragment_dynamic_store): its tabs, pager and error state. */
public final class DynamicStoreBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LayoutStoreErrorBinding layoutError;

  private DynamicStoreBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull LayoutStoreErrorBinding layoutError) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicStoreBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so leaving the labelled block tells the code which view
    // was missing. For example, if the tab layout is found but view_pager_store is not, id ends as
    // R.id.view_pager_store and the message names it.
    int id;
    missingId: {
      id = R.id.tab_layout_store;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager_store;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.layout_error;
      // Found as a plain View because it is the root of an included layout.
      // LayoutStoreErrorBinding.bind then resolves its children and may throw on its own.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      return new DynamicStoreBinding((FrameLayout) rootView, tabLayout, viewPager,
          LayoutStoreErrorBinding.bind(layoutError));
    }
    // Reached only through break missingId. The successful path returns from inside the block, so
    // falling through to here always means a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
