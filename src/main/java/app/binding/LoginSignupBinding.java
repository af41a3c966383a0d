/*
 * Binds the login screen's mobile-or-email form to eight child views of an existing or freshly
 * inflated LinearLayout. The one-argument inflate delegates with no parent, and the three-argument
 * one inflates and optionally attaches. Both end in bind, which performs every lookup and
 * constructs the instance through the private constructor. bind finds views in a fixed order
 * inside a labeled block and keeps the current id in a local, so that one exit after the block
 * reports the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.hodor.lcvsw.R;
import co.valmera.app.ui.common.view.LoadingButton;

/** Views of login_signup: the mobile-or-email form of the login screen. */
public final class LoginSignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnProceed;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEnterPrompt;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCountryDivider;

  private LoginSignupBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnProceed, @NonNull EditText etInput, @NonNull TextView tvCountryCode, @NonNull TextView tvEnterPrompt, @NonNull TextView tvErrorInfo, @NonNull TextView tvTermsConditions, @NonNull TextView tvTitle, @NonNull View viewCountryDivider) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etInput = etInput;
    this.tvCountryCode = tvCountryCode;
    this.tvEnterPrompt = tvEnterPrompt;
    this.tvErrorInfo = tvErrorInfo;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitle = tvTitle;
    this.viewCountryDivider = viewCountryDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets the parent supply LayoutParams while
    // attaching stays under attachToParent. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.login_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSignupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it is the first id, in the order below, whose
    // view was absent. Example: if et_input is missing, id is R.id.et_input and its resource name
    // goes into the message.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      // ViewBindings.findChildViewById looks only among the descendants of rootView, so an id on
      // rootView itself is not matched.
      LoadingButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_prompt;
      TextView tvEnterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPrompt == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_country_divider;
      View viewCountryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or ClassCastException follows after every
      // lookup has succeeded.
      return new LoginSignupBinding((LinearLayout) rootView, btnProceed, etInput, tvCountryCode, tvEnterPrompt, tvErrorInfo, tvTermsConditions, tvTitle, viewCountryDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
