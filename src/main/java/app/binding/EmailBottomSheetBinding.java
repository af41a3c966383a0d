/*
 * Binds the email entry sheet: an email field, back and close icons, an already-registered note, a
 * payment message and a submit view, all under a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind uses a labelled block so that the first missing view ends the search and
 * is named in the exception. Views after the first missing one are never looked up. A binding
 * exists only when all six are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.hodor.lcvsw.R;

/** Views of email_bottom_sheet: the email entry sheet of a profile edit. */
public final class EmailBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlreadyRegistered;

  @NonNull
  public final TextView tvRazorpayMessage;

  @NonNull
  public final TextView tvSubmit;

  private EmailBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView tvAlreadyRegistered, @NonNull TextView tvRazorpayMessage, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvAlreadyRegistered = tvAlreadyRegistered;
    this.tvRazorpayMessage = tvRazorpayMessage;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the returned root is the sheet itself. It attaches by
   * hand when asked, which needs a non-null parent.
   */
  @NonNull
  public static EmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id checked last. The labelled block below breaks out with it still set, so the
    // exception after the block can name the missing view.
    int id;
    missingId: {
      // Checked in the order the fields are declared. Changing the order only changes which view
      // is reported when several are missing at once.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_already_registered;
      TextView tvAlreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyRegistered == null) {
        break missingId;
      }

      // For example, if et_email through tv_already_registered are all found but this lookup
      // fails, the break leaves id as R.id.tv_razorpay_message and tv_submit is never searched
      // for.
      id = R.id.tv_razorpay_message;
      TextView tvRazorpayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRazorpayMessage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new EmailBottomSheetBinding((LinearLayout) rootView, etEmail, ivBack, ivClose, tvAlreadyRegistered, tvRazorpayMessage, tvSubmit);
    }
    // getResourceName turns the numeric id back into the full resource name, so the message reads
    // as the layout's id and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
