/*
 * Binds the performance screen's tab container, tab strip and pager. bind checks each child in
 * turn and throws through the shared missing helper at the first absent one, so a returned binding
 * always holds all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.fragment_profile_performance: the performance tab's sub-tab strip and pager.
 */
public final class PerformanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private PerformanceFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabContainer, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so these IDs must belong to descendants.
    FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, R.id.tab_container);
    if (tabContainer == null) {
      throw missing(rootView, R.id.tab_container);
    }
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw missing(rootView, R.id.tab_layout);
    }
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw missing(rootView, R.id.view_pager);
    }
    // The cast requires the inflated root to be a LinearLayout, matching getRoot's return type.
    return new PerformanceFragmentBinding((LinearLayout) rootView, tabContainer, tabLayout, viewPager);
  }

  /**
   * Builds the exception but does not throw it, so callers write throw missing(...) and the
   * compiler sees each branch end. The message carries the resource name of the absent ID.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
