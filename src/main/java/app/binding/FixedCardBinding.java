/*
 * Holds the view found under cl_fixed_card as a binding root without resolving any of its
 * children. bind is the only way to create it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the fixed card at the top of the home screen (cl_fixed_card), bound from the view
 * that HomeActivityBinding finds under that id.
 */
public final class FixedCardBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private FixedCardBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedCardBinding bind(@NonNull View rootView) {
    // A runtime check, because the @NonNull annotation alone does not stop a Java caller from
    // passing the result of a failed lookup. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FixedCardBinding(rootView);
  }
}
