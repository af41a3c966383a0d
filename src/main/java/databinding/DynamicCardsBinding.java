/*
 * Turns a card feed layout into typed fields. The two included sub-layouts become nested bindings
 * through their own bind methods, and the rest are plain view references. bind fills every field
 * in one constructor call using findViewById. Unlike the other bindings in this package, it runs
 * no missing-view check of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * A card feed (dynamic_cards): the search bar, the fixed card above the list, the card list in
 * its pull-to-refresh and the progress line under it.
 */
public final class DynamicCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, built by LayoutCardSearchBinding.bind from the view
   * under R.id.search_container.
   */
  @NonNull
  public final LayoutCardSearchBinding searchContainer;

  @NonNull
  public final ConstraintLayout clFixedRefresh;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ImageView ivImage;

  /**
   * Filled from R.id.tv_fixed_heading, not from an id that matches this field's name.
   */
  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvRenewNow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Filled from R.id.rv_wellenia.
   */
  @NonNull
  public final RecyclerView rvWelleNia;

  /**
   * Built by LayoutRefreshProgressBinding.bind from the view under R.id.ll_refresh_progress.
   */
  @NonNull
  public final LayoutRefreshProgressBinding llRefreshProgress;

  private DynamicCardsBinding(@NonNull LinearLayout rootView, @NonNull LayoutCardSearchBinding searchContainer,
      @NonNull ConstraintLayout clFixedRefresh, @NonNull RelativeLayout rlMain, @NonNull ImageView ivImage,
      @NonNull TextView tvHeading, @NonNull TextView tvRenewNow, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView rvWelleNia, @NonNull LayoutRefreshProgressBinding llRefreshProgress) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.clFixedRefresh = clFixedRefresh;
    this.rlMain = rlMain;
    this.ivImage = ivImage;
    this.tvHeading = tvHeading;
    this.tvRenewNow = tvRenewNow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvWelleNia = rvWelleNia;
    this.llRefreshProgress = llRefreshProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCardsBinding bind(@NonNull View rootView) {
    // Arguments map to fields by position, and tvHeading and tvRenewNow are both TextView, so
    // reordering them would compile and bind the wrong views. findViewById returns null for an id
    // it cannot find, and that null is passed on unchecked to the constructor or to the nested
    // bind.
    return new DynamicCardsBinding((LinearLayout) rootView,
        LayoutCardSearchBinding.bind(rootView.findViewById(R.id.search_container)),
        rootView.findViewById(R.id.cl_fixed_refresh),
        rootView.findViewById(R.id.rl_main),
        rootView.findViewById(R.id.iv_image),
        rootView.findViewById(R.id.tv_fixed_heading),
        rootView.findViewById(R.id.tv_renew_now),
        rootView.findViewById(R.id.swipe_refresh_layout),
        rootView.findViewById(R.id.rv_wellenia),
        LayoutRefreshProgressBinding.bind(rootView.findViewById(R.id.ll_refresh_progress)));
  }
}
