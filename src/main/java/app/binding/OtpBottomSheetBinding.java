/*
 * Exposes the OTP bottom sheet's views as typed fields. inflate creates the sheet, bind resolves
 * eight required children in a fixed order, and the constructor just stores them. The first
 * missing view stops binding and is reported by its resource name, so a partial binding is never
 * returned.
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
import co.valmera.app.ui.common.view.LoadingButton;

/** Views of otp_bottom_sheet: the OTP check before a profile edit. */
public final class OtpBottomSheetBinding implements ViewBinding {
  /**
   * This root is public and final, so callers can reach it directly as well as through getRoot;
   * both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etEnterOtp;

  /**
   * Held as the app's LoadingButton, so the view at ll_verify_otp must be that type or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton llVerifyOtp;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvOtpSentInfo;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResendTimer;

  @NonNull
  public final TextView tvTitle;

  private OtpBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull EditText etEnterOtp, @NonNull LoadingButton llVerifyOtp, @NonNull TextView tvErrorInfo, @NonNull TextView tvOtpSentInfo, @NonNull TextView tvResend, @NonNull TextView tvResendTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etEnterOtp = etEnterOtp;
    this.llVerifyOtp = llVerifyOtp;
    this.tvErrorInfo = tvErrorInfo;
    this.tvOtpSentInfo = tvOtpSentInfo;
    this.tvResend = tvResend;
    this.tvResendTimer = tvResendTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a sheet that is not yet placed into any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.otp_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBottomSheetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it holds the ID that came back null. For
    // example, a missing tv_resend leaves id at R.id.tv_resend and the message names it.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      EditText etEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.ll_verify_otp;
      LoadingButton llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent_info;
      TextView tvOtpSentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentInfo == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_resend_timer;
      TextView tvResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast needs a LinearLayout.
      return new OtpBottomSheetBinding((LinearLayout) rootView, btnClose, etEnterOtp, llVerifyOtp, tvErrorInfo, tvOtpSentInfo, tvResend, tvResendTimer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
