/*
 * Binds the coupon_history layout, rooted at a RelativeLayout, to typed references for the amount
 * and coupon-code text views and the toolbar. Either inflate overload creates the tree and passes
 * it to bind, which requires eight child views to be present, among them the app bar, collapsing
 * toolbar, credits header, history list and credits text, before the binding is built. The
 * one-argument inflate uses no parent, so the root gets no parent layout params and is not
 * attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CouponHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Looked up under the id couponCode, not a name matching the field, so search the layout for
   * couponCode when changing this view.
   */
  @NonNull
  public final TextView couponCodeText;

  @NonNull
  public final Toolbar toolbar;

  public CouponHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView couponCodeText, @NonNull LinearLayout layoutCreditsHeader,
      @NonNull RecyclerView recyclerHistory, @NonNull Toolbar toolbar,
      @NonNull TextView txtCredits) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.couponCodeText = couponCodeText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build its layout params; attaching happens
    // below, and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eight lookups run in the order written; the first null breaks out with id still set to
    // that lookup's id, so the exception names only the first missing view even when several are
    // absent.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCodeText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeText == null) {
        break missingId;
      }

      id = R.id.layout_credits_header;
      LinearLayout layoutCreditsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditsHeader == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_credits;
      TextView txtCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type; it is reached only after all eight children are found.
      return new CouponHistoryBinding((RelativeLayout) rootView, amountText, appBarLayout,
          collapsingToolbar, couponCodeText, layoutCreditsHeader, recyclerHistory, toolbar,
          txtCredits);
    }
    // getResourceName gives the full name in the form package:id/entry, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
