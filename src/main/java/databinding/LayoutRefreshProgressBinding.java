/*
 * Wraps an already-inflated layout_refresh_progress view and exposes its single ProgressBar. There
 * is no inflate method, so bind on an existing view is the only way to get an instance.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** The progress line under a card feed (layout_refresh_progress). */
public final class LayoutRefreshProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbRefreshDc;

  private LayoutRefreshProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbRefreshDc) {
    this.rootView = rootView;
    this.pbRefreshDc = pbRefreshDc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshProgressBinding bind(@NonNull View rootView) {
    // Searched among the root's descendants only, so the root itself never matches pb_refresh_dc.
    ProgressBar pbRefreshDc = ViewBindings.findChildViewById(rootView, R.id.pb_refresh_dc);
    if (pbRefreshDc == null) {
      throw new NullPointerException("Missing required view in layout_refresh_progress");
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new LayoutRefreshProgressBinding((LinearLayout) rootView, pbRefreshDc);
  }
}
