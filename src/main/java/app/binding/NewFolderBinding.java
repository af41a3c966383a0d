/*
 * Binds the activity_new_folder layout, a LinearLayout root, giving typed references to the
 * folder-name input, the category selector row, the toolbar and two category text views. Both
 * inflate overloads end in bind, which looks up five children in order and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class NewFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etFolderName;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvCategories and tvCategory are distinct views under tv_categories and tv_category; swapping
   * them in the constructor call would still compile because both are TextView.
   */
  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvCategory;

  public NewFolderBinding(@NonNull LinearLayout rootView, @NonNull EditText etFolderName,
      @NonNull LinearLayout llSelectCategory, @NonNull Toolbar toolbar,
      @NonNull TextView tvCategories, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.etFolderName = etFolderName;
    this.llSelectCategory = llSelectCategory;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent layout params and is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // e.g. if et_folder_name and ll_select_category exist but toolbar does not, id stays at
    // R.id.toolbar, tv_categories and tv_category are never checked, and the message names
    // toolbar.
    missingId: {
      id = R.id.et_folder_name;
      EditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is another type.
      return new NewFolderBinding((LinearLayout) rootView, etFolderName, llSelectCategory, toolbar,
          tvCategories, tvCategory);
    }
    // getResourceName turns the saved id into the package:id/entry text shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
