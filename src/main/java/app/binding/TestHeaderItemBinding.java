/*
 * Binds the header row of a grouped test list to its single TextView. inflate builds the row and
 * calls bind. bind resolves tv_header and casts the root, and a binding exists only when both
 * succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.item_test_header: the date-group header row of a batch's test list. */
public final class TestHeaderItemBinding implements ViewBinding {
  /**
   * Public and final. It is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  /**
   * Public, so callers can also wrap views they resolved themselves, skipping bind's checks.
   */
  public TestHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the row being attached. That is done by hand below
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_test_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestHeaderItemBinding bind(@NonNull View rootView) {
    int id = R.id.tv_header;
    // Searches descendants only, so the root is never returned even if it carries tv_header. A
    // non-ViewGroup root gives null.
    TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvHeader == null) {
      // The name is resolved only on failure, so a successful bind never calls getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TestHeaderItemBinding((LinearLayout) rootView, tvHeader);
  }
}
