/*
 * Binds the fragment_stats_for_nerds layout: a LinearLayout root holding a close ImageView and
 * eighteen TextViews. inflate creates the view unattached, attaches it if asked, and delegates to
 * bind. bind walks the IDs in a fixed order inside a labeled block. It either returns a complete
 * binding or breaks out of the block to throw for the first ID it cannot find.
 */
package databinding;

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

/** Binding for R.layout.fragment_stats_for_nerds: the live stream's numbers (size, frame rate, bitrate, jitter, packets lost) and its close icon. */
public final class FragmentStatsForNerdsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the passed view to LinearLayout before it is
   * stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWidthValue;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvFps;

  /**
   * The casing differs from tvFps: this field is tvFPSValue, matching R.id.tvFPSValue.
   */
  @NonNull
  public final TextView tvFPSValue;

  @NonNull
  public final TextView tvDownLink;

  @NonNull
  public final TextView tvDownLinkValue;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvBitrateValue;

  @NonNull
  public final TextView tvBitrateV;

  @NonNull
  public final TextView tvBitrateVValue;

  @NonNull
  public final TextView tvJitterA;

  @NonNull
  public final TextView tvJitterAValue;

  @NonNull
  public final TextView tvJitterV;

  @NonNull
  public final TextView tvJitterVValue;

  @NonNull
  public final TextView tvPacketsLostA;

  @NonNull
  public final TextView tvPacketsLostAValue;

  @NonNull
  public final TextView tvPacketsLostV;

  @NonNull
  public final TextView tvPacketsLostVValue;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private FragmentStatsForNerdsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvWidthValue, @NonNull TextView tvHeightValue, @NonNull TextView tvFps, @NonNull TextView tvFPSValue, @NonNull TextView tvDownLink, @NonNull TextView tvDownLinkValue, @NonNull TextView tvBitrate, @NonNull TextView tvBitrateValue, @NonNull TextView tvBitrateV, @NonNull TextView tvBitrateVValue, @NonNull TextView tvJitterA, @NonNull TextView tvJitterAValue, @NonNull TextView tvJitterV, @NonNull TextView tvJitterVValue, @NonNull TextView tvPacketsLostA, @NonNull TextView tvPacketsLostAValue, @NonNull TextView tvPacketsLostV, @NonNull TextView tvPacketsLostVValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWidthValue = tvWidthValue;
    this.tvHeightValue = tvHeightValue;
    this.tvFps = tvFps;
    this.tvFPSValue = tvFPSValue;
    this.tvDownLink = tvDownLink;
    this.tvDownLinkValue = tvDownLinkValue;
    this.tvBitrate = tvBitrate;
    this.tvBitrateValue = tvBitrateValue;
    this.tvBitrateV = tvBitrateV;
    this.tvBitrateVValue = tvBitrateVValue;
    this.tvJitterA = tvJitterA;
    this.tvJitterAValue = tvJitterAValue;
    this.tvJitterV = tvJitterV;
    this.tvJitterVValue = tvJitterVValue;
    this.tvPacketsLostA = tvPacketsLostA;
    this.tvPacketsLostAValue = tvPacketsLostAValue;
    this.tvPacketsLostV = tvPacketsLostV;
    this.tvPacketsLostVValue = tvPacketsLostVValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsForNerdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_stats_for_nerds, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsForNerdsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the block is left with id still
    // set to that ID, and the code after the block turns it into the error message.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the root's descendants but not the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvWidthValue;
      TextView tvWidthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWidthValue == null) {
        break missingId;
      }

      id = R.id.tvHeightValue;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tvFPSValue;
      TextView tvFPSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFPSValue == null) {
        break missingId;
      }

      id = R.id.tvDownLink;
      TextView tvDownLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLink == null) {
        break missingId;
      }

      id = R.id.tvDownLinkValue;
      TextView tvDownLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLinkValue == null) {
        break missingId;
      }

      id = R.id.tvBitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tvBitrateValue;
      TextView tvBitrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateValue == null) {
        break missingId;
      }

      id = R.id.tvBitrateV;
      TextView tvBitrateV = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateV == null) {
        break missingId;
      }

      id = R.id.tvBitrateVValue;
      TextView tvBitrateVValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateVValue == null) {
        break missingId;
      }

      id = R.id.tvJitterA;
      TextView tvJitterA = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterA == null) {
        break missingId;
      }

      id = R.id.tvJitterAValue;
      TextView tvJitterAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterAValue == null) {
        break missingId;
      }

      id = R.id.tvJitterV;
      TextView tvJitterV = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterV == null) {
        break missingId;
      }

      id = R.id.tvJitterVValue;
      TextView tvJitterVValue = ViewBindings.findChildViewById(rootView, id);
      if (tvJitterVValue == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostA;
      TextView tvPacketsLostA = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostA == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostAValue;
      TextView tvPacketsLostAValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostAValue == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostV;
      TextView tvPacketsLostV = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostV == null) {
        break missingId;
      }

      // Last of the nineteen lookups. The order here decides which ID is reported when several are
      // missing: if tvFps and tvJitterA are both absent, the message names tvFps.
      id = R.id.tvPacketsLostVValue;
      TextView tvPacketsLostVValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketsLostVValue == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's parameter order exactly; most of them
      // are TextViews, so a swap would still compile.
      return new FragmentStatsForNerdsBinding((LinearLayout) rootView, ivClose, tvWidthValue, tvHeightValue, tvFps, tvFPSValue, tvDownLink, tvDownLinkValue, tvBitrate, tvBitrateValue, tvBitrateV, tvBitrateVValue, tvJitterA, tvJitterAValue, tvJitterV, tvJitterVValue, tvPacketsLostA, tvPacketsLostAValue, tvPacketsLostV, tvPacketsLostVValue);
    }
    // The local String shares the label's name, which Java allows because labels and variables
    // live in separate namespaces; getResourceName gives the package-qualified name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
