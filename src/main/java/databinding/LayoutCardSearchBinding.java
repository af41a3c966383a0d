/*
 * Wraps an already-inflated layout_card_search view and exposes its search bar container, filter
 * icon and search text. There is no inflate method, so callers always pass in a view built
 * elsewhere.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** The search bar of a card feed (layout_card_search). */
public final class LayoutCardSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView searchText;

  private LayoutCardSearchBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clSearchBar,
      @NonNull ImageView ivFilter, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.ivFilter = ivFilter;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardSearchBinding bind(@NonNull View rootView) {
    // All three lookups run before a single null check, and findChildViewById never matches the
    // root itself.
    ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, R.id.cl_search_bar);
    ImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.iv_filter);
    TextView searchText = ViewBindings.findChildViewById(rootView, R.id.search_text);
    // One combined check: the message names the layout, not which ID was missing, so a null
    // ivFilter gives the same text as a null searchText.
    if (clSearchBar == null || ivFilter == null || searchText == null) {
      throw new NullPointerException("Missing required view in layout_card_search");
    }
    // Fails with ClassCastException if the root is not a FrameLayout.
    return new LayoutCardSearchBinding((FrameLayout) rootView, clSearchBar, ivFilter, searchText);
  }
}
