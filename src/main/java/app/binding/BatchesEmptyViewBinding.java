/*
 * Wraps an empty-state layout that was already inflated elsewhere. bind looks up the three text
 * views under the given root and passes them, with the root cast to LinearLayout, to the
 * constructor. getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * The empty state of a batch list (R.layout.batches_empty_view, included): a hint, a message and
 * an action button.
 */
public final class BatchesEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionButton;

  /**
   * Public, so a caller that already holds the four views can build the binding directly without
   * the lookups in bind.
   */
  public BatchesEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hintView,
      @NonNull TextView messageText, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchesEmptyViewBinding bind(@NonNull View rootView) {
    TextView hintView = ViewBindings.findChildViewById(rootView, R.id.hint_view);
    TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
    TextView actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    // All three views are checked together, so the single message does not say which one is
    // absent. The cast below throws ClassCastException if the root is not a LinearLayout.
    if (hintView == null || messageText == null || actionButton == null) {
      throw new NullPointerException("Missing required view in batches_empty_view");
    }
    return new BatchesEmptyViewBinding((LinearLayout) rootView, hintView, messageText, actionButton);
  }
}
