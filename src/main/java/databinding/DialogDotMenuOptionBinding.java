/*
 * Wraps the dots-menu dialog layout, whose LinearLayout root holds one RecyclerView for the menu
 * entries. Callers either inflate the layout here or hand an already inflated root to bind, which
 * finds the list and throws if it is absent. The binding then holds just those two views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.dialog_dot_menu_option: the live class dots menu list. */
public final class DialogDotMenuOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenuOptions;

  private DialogDotMenuOptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenuOptions) {
    this.rootView = rootView;
    this.rvMenuOptions = rvMenuOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDotMenuOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent shape the root's layout params. The
    // view is added by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dot_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDotMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMenuOptions;
      RecyclerView rvMenuOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; that happens after
      // the list was found, and it is a different error from the missing-view one.
      return new DialogDotMenuOptionBinding((LinearLayout) rootView, rvMenuOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
