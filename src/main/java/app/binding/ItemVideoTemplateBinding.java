/*
 * Binds one video template card from R.layout.item_video_template to its thumbnail, title,
 * creative and pro label views. Only the three-argument inflate and bind are offered, so callers
 * without a parent pass null and false. Unlike the sibling bindings, the root is kept as a plain
 * View with no cast, and each child is looked up through RequiredViews.find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.item_video_template, one video template card.
 */
public final class ItemVideoTemplateBinding implements ViewBinding {
  /**
   * Kept as View, so bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCreative;

  @NonNull
  public final TextView tvProLabel;

  private ItemVideoTemplateBinding(@NonNull View rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvTitle, @NonNull TextView tvCreative, @NonNull TextView tvProLabel) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
    this.tvCreative = tvCreative;
    this.tvProLabel = tvProLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_template, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTemplateBinding bind(@NonNull View rootView) {
    // Java evaluates the four RequiredViews.find calls left to right, so the ids are looked up in
    // thumbnail, title, creative, pro label order. Each result fills the constructor parameter in
    // the same position.
    return new ItemVideoTemplateBinding(rootView,
        RequiredViews.find(rootView, R.id.iv_thumbnail),
        RequiredViews.find(rootView, R.id.tv_title),
        RequiredViews.find(rootView, R.id.tv_creative),
        RequiredViews.find(rootView, R.id.tv_pro_label));
  }
}
