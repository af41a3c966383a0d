/*
 * Gives the hand-written bindings one helper that returns a required child view cast to the
 * caller's expected type, or fails.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the hand-written view bindings: a required child by id, or the same
 * "Missing required view" failure as generated bindings give.
 */
final class RequiredViews {

  /**
   * Private so the class serves only as a holder for the static helper.
   */
  private RequiredViews() {
  }

  /**
   * T is inferred from the call site. A view of another class therefore surfaces as a
   * ClassCastException where the result is assigned.
   */
  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A null means no descendant has the id, or rootView is not a ViewGroup. getResourceName turns
    // the id into a readable name for the message.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
