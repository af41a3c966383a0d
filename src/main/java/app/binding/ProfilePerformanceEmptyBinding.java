/*
 * Binds the performance list's empty state: an illustration plus a title and subtitle. Whether the
 * layout is inflated here or already exists, bind resolves the three children in order and refuses
 * to build a binding if one is absent. The fields are final and filled only through the private
 * constructor, so they stay fixed for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.layout_profile_performance_empty: the performance list's empty state.
 */
public final class ProfilePerformanceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final TextView tvEmptyStateTitle;

  @NonNull
  public final TextView tvEmptyStateSubtitle;

  private ProfilePerformanceEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyState, @NonNull TextView tvEmptyStateTitle, @NonNull TextView tvEmptyStateSubtitle) {
    this.rootView = rootView;
    this.ivEmptyState = ivEmptyState;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
    this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePerformanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself, not the parent. That root
    // is what bind needs, and attaching is done by hand afterwards when requested.
    View root = inflater.inflate(R.layout.layout_profile_performance_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePerformanceEmptyBinding bind(@NonNull View rootView) {
    // The order is image, title, then subtitle, and the first missing id is the one named in the
    // exception. For example, if iv_empty_state is absent, the title and subtitle are never looked
    // up.
    ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, R.id.iv_empty_state);
    if (ivEmptyState == null) {
      throw missing(rootView, R.id.iv_empty_state);
    }
    TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, R.id.tv_empty_state_title);
    if (tvEmptyStateTitle == null) {
      throw missing(rootView, R.id.tv_empty_state_title);
    }
    TextView tvEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_empty_state_subtitle);
    if (tvEmptyStateSubtitle == null) {
      throw missing(rootView, R.id.tv_empty_state_subtitle);
    }
    // The root is cast only after its children were found, so a wrong root type never masks a
    // missing child.
    return new ProfilePerformanceEmptyBinding((LinearLayout) rootView, ivEmptyState, tvEmptyStateTitle, tvEmptyStateSubtitle);
  }

  /**
   * Shared by the three checks so the message format lives in one place: the prefix plus the
   * resolved resource name of the missing id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
