/*
 * Binds a zoom layout with a LinearLayout root, a thumbnail image and two text views. bind works
 * on a root that is already inflated. It finds the three children by id and uses the root itself
 * as the container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZoomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnailZoom;

  /**
   * The same object as rootView, set from the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Takes the root, the container (the root again) and three children, and keeps the thumbnail as
   * its only child field.
   */
  public ZoomLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnailZoom,
      @NonNull LinearLayout container, @NonNull TextView tvStartZoom,
      @NonNull TextView tvZoomText) {
    this.rootView = rootView;
    this.ivThumbnailZoom = ivThumbnailZoom;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds a view that has already been inflated; it throws if any of the three ids cannot be found
   * under rootView.
   */
  @NonNull
  public static ZoomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_zoom;
      ImageView ivThumbnailZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailZoom == null) {
        break missingId;
      }

      // The cast comes after the thumbnail lookup but before the text lookups, so a
      // non-LinearLayout root throws ClassCastException once the thumbnail is found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_start_zoom;
      TextView tvStartZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartZoom == null) {
        break missingId;
      }

      id = R.id.tv_zoom_text;
      TextView tvZoomText = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomText == null) {
        break missingId;
      }

      return new ZoomLayoutBinding((LinearLayout) rootView, ivThumbnailZoom, container,
          tvStartZoom, tvZoomText);
    }
    // Reports the first failed id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
