/*
 * Holds only a root view: bind performs no lookups or checks. There is no inflate, so the view
 * must come from an enclosing layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of an empty-state panel that the screen only shows or hides.
 */
public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    return new HeaderLayoutBinding(rootView);
  }
}
