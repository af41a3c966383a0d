/*
 * Binds the store's error state by finding six child views of an existing root and exposing them
 * as final fields. bind walks the ids inside a labeled block and records each id before its
 * lookup, so a single exit after the block can report whichever view was missing. The root is
 * exposed twice, as getRoot's private rootView and as the public field root, and both are the same
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding of the store's error state (included in R.layout.fragment_dynamic_store as
 * layout_error): an image, a title and a description, retry and downloads buttons.
 */
public final class LayoutStoreErrorBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnDownloads;

  private LayoutStoreErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorContent,
      @NonNull ImageView ivError, @NonNull TextView tvErrorTitle, @NonNull TextView tvErrorDescription,
      @NonNull Button btnRetry, @NonNull Button btnDownloads) {
    this.rootView = rootView;
    // root and rootView are set from one argument, so code that uses either one refers to the same
    // view.
    this.root = rootView;
    this.errorContent = errorContent;
    this.ivError = ivError;
    this.tvErrorTitle = tvErrorTitle;
    this.tvErrorDescription = tvErrorDescription;
    this.btnRetry = btnRetry;
    this.btnDownloads = btnDownloads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreErrorBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup attempted, so when a break leaves the block it names
    // the missing view.
    int id;
    missingId: {
      id = R.id.error_content;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup.
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }
      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }
      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      id = R.id.btn_downloads;
      Button btnDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloads == null) {
        break missingId;
      }
      return new LayoutStoreErrorBinding((LinearLayout) rootView, errorContent, ivError, tvErrorTitle,
          tvErrorDescription, btnRetry, btnDownloads);
    }
    // Reached only through a break, since a pass that finds every view returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
