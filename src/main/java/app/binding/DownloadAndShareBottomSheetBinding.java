/*
 * Wraps the bottom_sheet_download_and_share layout so a sheet can reach its close, download,
 * WhatsApp, share and more icons and the WhatsApp label as typed fields. inflate creates the tree
 * and passes it to bind. bind looks up all six views before checking any of them, then builds the
 * binding only if every one was found. Unlike bindings that name the missing id, a failure here
 * reports only that some required view is absent.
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
 * The download and share sheet (R.layout.bottom_sheet_download_and_share): close, download, WhatsApp, share and more.
 */
public final class DownloadAndShareBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView whatsAppButton;

  @NonNull
  public final TextView whatsAppLabel;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView moreButton;

  private DownloadAndShareBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView downloadButton, @NonNull ImageView whatsAppButton, @NonNull TextView whatsAppLabel, @NonNull ImageView shareButton, @NonNull ImageView moreButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.whatsAppButton = whatsAppButton;
    this.whatsAppLabel = whatsAppLabel;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAndShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAndShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout itself and not the
    // parent. The parent still supplies layout params. With attachToParent true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet_download_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAndShareBottomSheetBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the root's descendants, so a view whose id sits on the root
    // itself would not be found.
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    ImageView downloadButton = ViewBindings.findChildViewById(rootView, R.id.download_button);
    ImageView whatsAppButton = ViewBindings.findChildViewById(rootView, R.id.whats_app_button);
    TextView whatsAppLabel = ViewBindings.findChildViewById(rootView, R.id.whats_app_label);
    ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
    ImageView moreButton = ViewBindings.findChildViewById(rootView, R.id.more_button);
    // One combined check runs after all lookups, so all six searches always happen. The message
    // does not say which view was missing; to find it, check the ids one by one against the
    // layout.
    if (closeButton == null || downloadButton == null || whatsAppButton == null || whatsAppLabel == null || shareButton == null || moreButton == null) {
      throw new NullPointerException("Missing required view in bottom_sheet_download_and_share");
    }
    // Casting to LinearLayout throws ClassCastException if the layout's root has another type.
    return new DownloadAndShareBottomSheetBinding((LinearLayout) rootView, closeButton, downloadButton, whatsAppButton, whatsAppLabel, shareButton, moreButton);
  }
}
