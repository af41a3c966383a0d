/*
 * Binds one option menu row by resolving its icon and label, and fails fast if either is absent.
 * inflate always hands off to bind, so both entry paths share the same checks.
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

/** Binding for R.layout.option_menu_item: one row of the live class dots menu, its icon and label. */
public final class OptionMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvOptionMenu;

  private OptionMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon, @NonNull TextView tvOptionMenu) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvOptionMenu = tvOptionMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the first child that was not
    // found.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below instead of
    // repeating it; only a full set of views reaches the return.
    missingId: {
      id = R.id.ivMenuIcon;
      // findChildViewById searches the root's descendants, so an ID on the root itself does not
      // count.
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionMenu;
      TextView tvOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenu == null) {
        break missingId;
      }

      return new OptionMenuItemBinding((LinearLayout) rootView, ivMenuIcon, tvOptionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
