/*
 * Binds the courses list screen of the fragment_courses layout: a FrameLayout root holding a
 * refresh container, the list and an included empty layout. inflate builds the tree and passes it
 * to bind. bind checks the views in order and stops at the first one absent. It then binds the
 * empty layout's root through ProfileCoursesEmptyBinding, so that layout's own views are checked
 * as well. A shared helper builds the exception naming the missing id.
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
 * Binding for R.layout.fragment_courses: the profile's courses list under pull-to-refresh, and its empty state.
 */
public final class FragmentCoursesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProfileCoursesEmptyBinding emptyLayout;

  private FragmentCoursesBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ProfileCoursesEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done below so that root is the
    // fragment's FrameLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root, so none of these ids can be on the
    // FrameLayout itself.
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      throw missing(rootView, R.id.swipeRefreshLayout);
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw missing(rootView, R.id.recyclerView);
    }
    // Found as a plain View because it is the root of an included layout. Its children are
    // resolved only by the nested bind.
    View emptyLayoutView = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
    if (emptyLayoutView == null) {
      throw missing(rootView, R.id.empty_layout);
    }
    // ProfileCoursesEmptyBinding.bind may throw for its own missing views, and then no binding is
    // returned.
    ProfileCoursesEmptyBinding emptyLayout = ProfileCoursesEmptyBinding.bind(emptyLayoutView);
    return new FragmentCoursesBinding((FrameLayout) rootView, swipeRefreshLayout, recyclerView, emptyLayout);
  }

  /**
   * Returns the exception instead of throwing it, so call sites write throw missing(...) and the
   * compiler sees those branches end. The message gives the full resource name of id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
