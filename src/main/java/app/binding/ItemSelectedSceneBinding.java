/*
 * Binds R.layout.item_selected_scene, a LinearLayout holding two ImageViews; inflate creates it
 * and bind finds both children with ViewBindings.findChildViewById and keeps them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * One picked scene image (R.layout.item_selected_scene) with its remove button.
 */
public final class ItemSelectedSceneBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCancel;

  private ItemSelectedSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root; addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.item_selected_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedSceneBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the children of rootView, not rootView itself, and returns
    // null if rootView is not a ViewGroup.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
    ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
    // Both ids are checked together, so the message does not say which one is missing.
    if (imageView == null || ivCancel == null) {
      throw new NullPointerException("Missing required view in item_selected_scene");
    }
    return new ItemSelectedSceneBinding((LinearLayout) rootView, imageView, ivCancel);
  }
}
