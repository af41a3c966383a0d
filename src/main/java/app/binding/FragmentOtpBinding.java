/*
 * Binds the views of the OTP entry screen, whose root is a ScrollView. inflate creates the layout
 * and calls bind. bind looks up twelve children by id in order and throws, naming the id, on the
 * first one absent. It passes them all to the constructor, which keeps eleven of them plus the
 * root as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.ui.common.view.LoadingButton;
import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText etEnterOtp;

  @NonNull
  public final ImageView ivOrSign;

  @NonNull
  public final LinearLayoutCompat llLoginIssue;

  /**
   * Filled from the id ll_verify_otp and typed as LoadingButton, so that view in the layout must
   * be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final LoadingButton verifyOtpButton;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvEnterNumberEmail;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvResendCta;

  @NonNull
  public final TextView tvRetryViaCall;

  @NonNull
  public final TextView tvSendAgain;

  /**
   * Accepts every view bind found, in lookup order, and keeps the ones exposed as fields.
   */
  public FragmentOtpBinding(@NonNull ScrollView rootView, @NonNull EditText etEnterOtp,
      @NonNull ConstraintLayout frame, @NonNull ImageView ivOrSign,
      @NonNull LinearLayoutCompat llLoginIssue, @NonNull LoadingButton verifyOtpButton,
      @NonNull TextView tvClickHere, @NonNull TextView tvEnterNumberEmail,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvLoginHeading,
      @NonNull TextView tvResendCta, @NonNull TextView tvRetryViaCall,
      @NonNull TextView tvSendAgain) {
    this.rootView = rootView;
    this.etEnterOtp = etEnterOtp;
    this.ivOrSign = ivOrSign;
    this.llLoginIssue = llLoginIssue;
    this.verifyOtpButton = verifyOtpButton;
    this.tvClickHere = tvClickHere;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLoginHeading = tvLoginHeading;
    this.tvResendCta = tvResendCta;
    this.tvRetryViaCall = tvRetryViaCall;
    this.tvSendAgain = tvSendAgain;
  }

  /**
   * Returns the ScrollView root, the outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the add happens below,
    // and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id always holds the id of the view being looked up, so the break leaves behind the first
    // missing one; an absent et_enter_otp is reported even if later views are missing too.
    missingId: {
      id = R.id.et_enter_otp;
      EditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      // frame1 must exist and be a ConstraintLayout for bind to succeed, even though no field
      // keeps it.
      id = R.id.frame1;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // This id has a capital letter, iv_or_Sign, and must match the layout exactly.
      id = R.id.iv_or_Sign;
      ImageView ivOrSign = ViewBindings.findChildViewById(rootView, id);
      if (ivOrSign == null) {
        break missingId;
      }

      id = R.id.ll_login_issue;
      LinearLayoutCompat llLoginIssue = ViewBindings.findChildViewById(rootView, id);
      if (llLoginIssue == null) {
        break missingId;
      }

      id = R.id.ll_verify_otp;
      LoadingButton verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpButton == null) {
        break missingId;
      }

      id = R.id.tv_click_here;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
        break missingId;
      }

      id = R.id.tv_enter_number_email;
      TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumberEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      id = R.id.tv_resend_cta;
      TextView tvResendCta = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCta == null) {
        break missingId;
      }

      id = R.id.tv_retry_via_call;
      TextView tvRetryViaCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryViaCall == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child was found, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new FragmentOtpBinding((ScrollView) rootView, etEnterOtp, frame, ivOrSign,
          llLoginIssue, verifyOtpButton, tvClickHere, tvEnterNumberEmail, tvErrorInfo,
          tvLoginHeading, tvResendCta, tvRetryViaCall, tvSendAgain);
    }
    // The qualified resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
