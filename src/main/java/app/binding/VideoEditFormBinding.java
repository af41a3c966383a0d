/*
 * Binds activity_video_edit_form to a holder object. bind resolves twelve required children by id
 * in a fixed order, and the constructor keeps the root ConstraintLayout and the views the form
 * works with. These include the create button, the image header group, the logo and camera icons,
 * the selected-images and text-input RecyclerViews, the toolbar and the add-image label. Both
 * inflate overloads end in bind, and any absent child raises a NullPointerException naming its
 * resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class VideoEditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateVideo;

  /**
   * A ConstraintLayout Group, which sets visibility on the views it references rather than
   * containing them.
   */
  @NonNull
  public final Group headerAddImg;

  /**
   * Bound from the id hr_1 rather than from an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RecyclerView rvSelectedImages;

  @NonNull
  public final RecyclerView rvTextInputs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddImage;

  public VideoEditFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreateVideo,
      @NonNull CardView cvDone, @NonNull Group headerAddImg, @NonNull View divider,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivCamera,
      @NonNull LinearLayout llLogoHint, @NonNull RecyclerView rvSelectedImages,
      @NonNull RecyclerView rvTextInputs, @NonNull Toolbar toolbar, @NonNull TextView tvAddImage,
      @NonNull TextView tvLogoHint) {
    this.rootView = rootView;
    this.btnCreateVideo = btnCreateVideo;
    this.headerAddImg = headerAddImg;
    this.divider = divider;
    this.ivAppLogo = ivAppLogo;
    this.ivCamera = ivCamera;
    this.rvSelectedImages = rvSelectedImages;
    this.rvTextInputs = rvTextInputs;
    this.toolbar = toolbar;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with no parent layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout parameters. The explicit addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEditFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The order is btn_create_video, cv_done, header_add_img, hr_1, iv_app_logo, iv_camera,
    // ll_logo_hint, rv_selected_images, rv_text_inputs, toolbar, tv_add_image, tv_logo_hint. id
    // tracks the current lookup, so a tree lacking both iv_camera and toolbar reports iv_camera,
    // the earlier one.
    missingId: {
      id = R.id.btn_create_video;
      Button btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.header_add_img;
      // A Group is found like any other child because it is itself a View placed inside the
      // ConstraintLayout.
      Group headerAddImg = ViewBindings.findChildViewById(rootView, id);
      if (headerAddImg == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ll_logo_hint;
      LinearLayout llLogoHint = ViewBindings.findChildViewById(rootView, id);
      if (llLogoHint == null) {
        break missingId;
      }

      id = R.id.rv_selected_images;
      // Only the id decides which list each RecyclerView field gets. If the two ids were swapped
      // in the layout, rvSelectedImages and rvTextInputs would swap targets without any error.
      RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImages == null) {
        break missingId;
      }

      id = R.id.rv_text_inputs;
      RecyclerView rvTextInputs = ViewBindings.findChildViewById(rootView, id);
      if (rvTextInputs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_logo_hint;
      TextView tvLogoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoHint == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new VideoEditFormBinding((ConstraintLayout) rootView, btnCreateVideo, cvDone,
          headerAddImg, divider, ivAppLogo, ivCamera, llLogoHint, rvSelectedImages, rvTextInputs,
          toolbar, tvAddImage, tvLogoHint);
    }
    // getResourceName gives the package:type/entry form, so a missing logo hint yields a message
    // ending in id/tv_logo_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
