/*
 * Binds the SMS recharge bottom sheet: a close icon, an SMS count text, a coin slider with min and
 * max labels, and a confirm button. Both inflate forms end in bind. bind looks up all six children
 * first and then checks them together. A binding is built only when every view exists and the root
 * is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.slider.Slider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * The SMS recharge sheet (R.layout.bottom_sheet_sms_recharge): a coin slider, its bounds, the SMS it buys, close and confirm.
 */
public final class SmsRechargeBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot. Both give the same final LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final Button btnConfirm;

  private SmsRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvSmsCount, @NonNull Slider slider, @NonNull TextView tvMinValue, @NonNull TextView tvMaxValue, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvSmsCount = tvSmsCount;
    this.slider = slider;
    this.tvMinValue = tvMinValue;
    this.tvMaxValue = tvMaxValue;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params; this suits content set on a
    // sheet that supplies its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the sheet's own root comes back. The optional attach below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_sms_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsRechargeBinding bind(@NonNull View rootView) {
    // All six lookups run before any check, and each searches only the descendants of rootView. A
    // root that is not a ViewGroup yields six nulls.
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    TextView tvSmsCount = ViewBindings.findChildViewById(rootView, R.id.tv_sms_count);
    Slider slider = ViewBindings.findChildViewById(rootView, R.id.slider);
    TextView tvMinValue = ViewBindings.findChildViewById(rootView, R.id.tv_min_value);
    TextView tvMaxValue = ViewBindings.findChildViewById(rootView, R.id.tv_max_value);
    Button btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
    // A single combined condition, so the message names the layout file rather than the missing
    // id. For example, a sheet without slider reports the same text as one without btn_confirm.
    if (btnClose == null || tvSmsCount == null || slider == null || tvMinValue == null || tvMaxValue == null || btnConfirm == null) {
      throw new NullPointerException("Missing required view in bottom_sheet_sms_recharge");
    }
    // The cast comes last, after every child was confirmed present.
    return new SmsRechargeBinding((LinearLayout) rootView, btnClose, tvSmsCount, slider, tvMinValue, tvMaxValue, btnConfirm);
  }
}
