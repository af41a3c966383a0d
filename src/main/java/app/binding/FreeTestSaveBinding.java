/*
 * Lets the save-confirmation bottom sheet reach its close button, done button and message through
 * typed fields. bind tries the three IDs in order inside a labelled block. Each lookup first
 * stores its ID in id, so breaking out on a missing view leaves id naming exactly that view for
 * the message.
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

/** Binding for R.layout.bottom_sheet_free_test_save: the sheet that confirms a saved test. */
public final class FreeTestSaveBinding implements ViewBinding {
  /**
   * Unlike the other bindings, rootView and the constructor are public, so callers can also build
   * this binding from views they already hold.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView messageText;

  public FreeTestSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView doneButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeTestSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestSaveBinding bind(@NonNull View rootView) {
    int id;
    // The success path returns inside this block, so the code after it runs only after a break.
    // For example, if done_button is absent, id holds R.id.done_button when the break happens.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FreeTestSaveBinding((LinearLayout) rootView, closeButton, doneButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
