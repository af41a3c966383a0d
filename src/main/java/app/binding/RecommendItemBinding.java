/*
 * Binds one recipient row of a course recommendation: a name TextView and a remove ImageView. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches
 * and then calls bind. bind resolves both children before constructing the binding.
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

import co.hodor.lcvsw.R;

/**
 * Holds the views of recommend_item, one recipient row of a course recommendation: the name and
 * the icon that removes the row.
 */
public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  private RecommendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row root itself. That is the view bind
    // expects, whatever parent was passed.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // Both lookups run before the single check. findViewById includes rootView itself in the
    // search.
    ImageView ivRemove = rootView.findViewById(R.id.iv_remove);
    TextView tvName = rootView.findViewById(R.id.tv_name);
    // One combined check, so the message names the layout, not which of the two views is absent.
    if (ivRemove == null || tvName == null) {
      throw new NullPointerException("Missing required view in recommend_item");
    }
    return new RecommendItemBinding((LinearLayout) rootView, ivRemove, tvName);
  }
}
