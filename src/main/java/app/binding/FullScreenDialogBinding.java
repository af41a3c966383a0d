/*
 * Lets the full-screen roadblock dialog reach its image and close button through typed fields.
 * bind looks up R.id.iv_roadblock, and looks up R.id.iv_roadblock_close only if the image was
 * found. id always holds the ID last tried, so the exception names whichever view was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding of the full-screen roadblock dialog (R.layout.full_screen_dialog). */
public final class FullScreenDialogBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView roadblockImage;

  @NonNull
  public final ImageView closeButton;

  private FullScreenDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView roadblockImage,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.roadblockImage = roadblockImage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenDialogBinding bind(@NonNull View rootView) {
    // A missing image skips the second lookup and leaves id at R.id.iv_roadblock. A present image
    // with a missing close button leaves id at R.id.iv_roadblock_close.
    int id = R.id.iv_roadblock;
    ImageView roadblockImage = ViewBindings.findChildViewById(rootView, id);
    if (roadblockImage != null) {
      id = R.id.iv_roadblock_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
        // The cast assumes the layout root is a FrameLayout.
        return new FullScreenDialogBinding((FrameLayout) rootView, roadblockImage, closeButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
