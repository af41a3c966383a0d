/*
 * Wraps the drawer's root view without looking up any children, so getRoot is the binding's only
 * content.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the side drawer of the home screen (ll_common_drawer), bound from the view
 * that HomeActivityBinding finds under that id.
 */
public final class CommonDrawerBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private CommonDrawerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDrawerBinding bind(@NonNull View rootView) {
    // This is the only check: a null root throws NullPointerException with the message rootView.
    // Any view type is accepted, because nothing is cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CommonDrawerBinding(rootView);
  }
}
