/*
 * Binds the posters screen, whose root is itself the pull-to-refresh layout. bind looks up the two
 * lists and the error panel through RequiredViews.find, wraps the panel in HeaderLayoutBinding,
 * and passes everything to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.posters: the category strip, the poster grid, and the error panel,
 * under a pull-to-refresh layout.
 */
public final class PostersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Always the same object as rootView; the constructor takes no separate argument for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvFilterTags;

  @NonNull
  public final RecyclerView rvPosters;

  @NonNull
  public final HeaderLayoutBinding layoutErrorInfographic;

  private PostersBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvFilterTags,
      @NonNull RecyclerView rvPosters, @NonNull HeaderLayoutBinding layoutErrorInfographic) {
    this.rootView = rootView;
    // Aliases the root, so swipeRefreshLayout and getRoot always return one object.
    this.swipeRefreshLayout = rootView;
    this.rvFilterTags = rvFilterTags;
    this.rvPosters = rvPosters;
    this.layoutErrorInfographic = layoutErrorInfographic;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostersBinding bind(@NonNull View rootView) {
    // The root cast needs a SwipeRefreshLayout; the error panel view is found first and then
    // wrapped in its own binding.
    return new PostersBinding((SwipeRefreshLayout) rootView,
        RequiredViews.find(rootView, R.id.rv_filter_tags),
        RequiredViews.find(rootView, R.id.rv_posters),
        HeaderLayoutBinding.bind(RequiredViews.find(rootView, R.id.layout_error_infographic)));
  }
}
