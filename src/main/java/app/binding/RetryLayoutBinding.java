/*
 * Wraps the retry panel's root view without resolving any children. getRoot hands that same view
 * back to callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the home screen's retry panel (ll_retry_layout_new), bound from the view
 * that HomeActivityBinding finds under that id.
 */
public final class RetryLayoutBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private RetryLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryLayoutBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView". A null root would
    // otherwise only show up later, in a getRoot caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RetryLayoutBinding(rootView);
  }
}
