/*
 * Binds the profile-assignment layout's views to typed fields. inflate() builds the view tree and
 * hands its root to bind(), which looks up each required child and fails on the first missing one.
 * Only after every lookup succeeds does bind() call the private constructor, so every instance
 * holds all its views.
 */
package databinding;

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
 * Binding for R.layout.fragment_profile_assignment: the profile's assignments under pull-to-refresh, and its empty state.
 */
public final class AssignmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final app.binding.ProfileAssignmentEmptyBinding emptyState;

  private AssignmentBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull app.binding.ProfileAssignmentEmptyBinding emptyState) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind() needs; parent
    // still supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignmentBinding bind(@NonNull View rootView) {
    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
    if (swipeRefresh == null) {
      throw missing(rootView, R.id.swipeRefresh);
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw missing(rootView, R.id.recyclerView);
    }
    // The included empty-state layout is found as a plain View and then wrapped by
    // ProfileAssignmentEmptyBinding.bind().
    View emptyStateView = ViewBindings.findChildViewById(rootView, R.id.empty_state);
    if (emptyStateView == null) {
      throw missing(rootView, R.id.empty_state);
    }
    app.binding.ProfileAssignmentEmptyBinding emptyState = app.binding.ProfileAssignmentEmptyBinding.bind(emptyStateView);
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new AssignmentBinding((FrameLayout) rootView, swipeRefresh, recyclerView, emptyState);
  }

  /**
   * Returns the exception rather than throwing it, so each call site reads as a throw statement;
   * the message carries the id's resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
