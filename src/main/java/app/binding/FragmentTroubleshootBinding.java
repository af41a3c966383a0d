/*
 * Binds the troubleshoot layout, which holds a LineChart, an option menu icon, quick fix tips and
 * connection details. bind checks twelve children by id, in a fixed order, and throws with the
 * first missing id. The binding keeps six of these children and the root as fields. Unlike the
 * other bindings here, the root is held as a plain View, so bind does no cast on it.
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

import co.hodor.lcvsw.R;

import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTroubleshootBinding implements ViewBinding {
  /**
   * Declared as View, so any root type is accepted; a root that is not a ViewGroup has no children
   * to search, and the first lookup then fails.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivOptionMenu;

  @NonNull
  public final LinearLayout quickFixTip;

  @NonNull
  public final LinearLayout transactionLayout;

  @NonNull
  public final TextView tvConnectionDelay;

  /**
   * Typed only as View, so any view class with id view3 satisfies the lookup.
   */
  @NonNull
  public final View view3;

  /**
   * Receives all twelve looked-up views plus the root, in bind's order, and stores the seven
   * exposed as fields.
   */
  public FragmentTroubleshootBinding(@NonNull View rootView, @NonNull LineChart chart,
      @NonNull ImageView ivOptionMenu, @NonNull LinearLayout quickFixTip,
      @NonNull LinearLayout transactionLayout, @NonNull TextView tvConnectionDelay,
      @NonNull TextView tvCpuUsage, @NonNull TextView tvOptionMenuName,
      @NonNull TextView tvQuickFixTip, @NonNull TextView tvQuickFixTip1,
      @NonNull TextView tvQuickFixTip2, @NonNull TextView tvQuickFixTip3, @NonNull View view3) {
    this.rootView = rootView;
    this.chart = chart;
    this.ivOptionMenu = ivOptionMenu;
    this.quickFixTip = quickFixTip;
    this.transactionLayout = transactionLayout;
    this.tvConnectionDelay = tvConnectionDelay;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only gives layout params; attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroubleshootBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each step sets id first, so the break leaves the id of the first view that was not found;
    // chart is checked first and would be named even if later views were absent too.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivOptionMenu;
      ImageView ivOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMenu == null) {
        break missingId;
      }

      id = R.id.quickFixTip;
      LinearLayout quickFixTip = ViewBindings.findChildViewById(rootView, id);
      if (quickFixTip == null) {
        break missingId;
      }

      id = R.id.transactionLayout;
      LinearLayout transactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLayout == null) {
        break missingId;
      }

      id = R.id.tvConnectionDelay;
      TextView tvConnectionDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDelay == null) {
        break missingId;
      }

      // From here to tvQuickFixTip3 the views must all be present for bind to succeed, though the
      // binding keeps no field for them.
      id = R.id.tvCpuUsage;
      TextView tvCpuUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuUsage == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.tvQuickFixTip;
      TextView tvQuickFixTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFixTip == null) {
        break missingId;
      }

      id = R.id.tvQuickFixTip1;
      TextView tvQuickFixTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFixTip1 == null) {
        break missingId;
      }

      id = R.id.tvQuickFixTip2;
      TextView tvQuickFixTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFixTip2 == null) {
        break missingId;
      }

      id = R.id.tvQuickFixTip3;
      TextView tvQuickFixTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFixTip3 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is passed as it is with no cast, so reaching this line needs only the twelve
      // lookups to succeed.
      return new FragmentTroubleshootBinding(rootView, chart, ivOptionMenu, quickFixTip,
          transactionLayout, tvConnectionDelay, tvCpuUsage, tvOptionMenuName, tvQuickFixTip,
          tvQuickFixTip1, tvQuickFixTip2, tvQuickFixTip3, view3);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
