/*
 * Lets one folder row reach its name, radio button and sub-folder arrow through typed fields.
 * inflate builds R.layout.global_folder and passes the root to bind. bind resolves the three IDs
 * through RequiredViews.find and keeps them alongside the untyped root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.global_folder, one row of the live-class folder picker.
 */
public final class GlobalFolderBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView subFolderArrow;

  private GlobalFolderBinding(@NonNull View rootView, @NonNull TextView folderName,
      @NonNull RadioButton radioButton, @NonNull ImageView subFolderArrow) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.radioButton = radioButton;
    this.subFolderArrow = subFolderArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row's own root; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.global_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalFolderBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the lookups follow field order.
    return new GlobalFolderBinding(rootView,
        RequiredViews.find(rootView, R.id.folder_name),
        RequiredViews.find(rootView, R.id.radio_button),
        RequiredViews.find(rootView, R.id.sub_folder_arrow));
  }
}
