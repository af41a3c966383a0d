/*
 * Binds a performance sub-tab: the pull-to-refresh wrapper, the test list and a nested empty-state
 * binding. bind checks each child in order, throws at the first missing one, and binds the
 * empty-state view through its own binding class before building this holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.fragment_profile_performance_child: one performance sub-tab's tests under pull-to-refresh, and its empty state.
 */
public final class PerformanceFragmentBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvPerformance;

  /**
   * A nested binding rather than a view, so its children are reached through it; it is built from
   * the view found at empty_state_layout.
   */
  @NonNull
  public final ProfilePerformanceEmptyBinding emptyStateLayout;

  private PerformanceFragmentBinding2(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvPerformance, @NonNull ProfilePerformanceEmptyBinding emptyStateLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvPerformance = rvPerformance;
    this.emptyStateLayout = emptyStateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_performance_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceFragmentBinding2 bind(@NonNull View rootView) {
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      throw missing(rootView, R.id.swipeRefreshLayout);
    }
    RecyclerView rvPerformance = ViewBindings.findChildViewById(rootView, R.id.rv_performance);
    if (rvPerformance == null) {
      throw missing(rootView, R.id.rv_performance);
    }
    // The included layout is first found as a plain View, so its presence can be checked before it
    // is handed to the nested bind.
    View emptyStateLayoutView = ViewBindings.findChildViewById(rootView, R.id.empty_state_layout);
    if (emptyStateLayoutView == null) {
      throw missing(rootView, R.id.empty_state_layout);
    }
    // Whatever ProfilePerformanceEmptyBinding.bind requires of this view is checked there, not by
    // missing here.
    ProfilePerformanceEmptyBinding emptyStateLayout = ProfilePerformanceEmptyBinding.bind(emptyStateLayoutView);
    // The root must be a FrameLayout; the swipe layout was found among its descendants, so it is
    // not the root.
    return new PerformanceFragmentBinding2((FrameLayout) rootView, swipeRefreshLayout, rvPerformance, emptyStateLayout);
  }

  /**
   * Returned rather than thrown, so each call site writes throw and the message names the absent
   * resource.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
