/*
 * Holds typed references to the views of the batch details layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through an inflate method or
 * hands an already inflated root to bind, and both routes end in bind. bind finds each required
 * child by id and passes them all to the constructor. The binding keeps the coordinator root and
 * ten child views in final fields that never change afterwards. If a required child is absent,
 * bind throws rather than returning a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.hodor.lcvsw.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBatchDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabBatchDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToolbarSettings;

  @NonNull
  public final TabLayout tabLayoutBatchDetails;

  @NonNull
  public final Toolbar toolbarBatchDetails;

  @NonNull
  public final TextView tvToolbarBatchName;

  @NonNull
  public final TextView tvToolbarClass;

  @NonNull
  public final TextView tvToolbarSeparator;

  @NonNull
  public final TextView tvToolbarSubject;

  @NonNull
  public final ViewPager viewPagerBatchDetails;

  /**
   * Stores each given view as it is, with no lookup or check; bind is the path that confirms every
   * view exists before calling it.
   */
  public ActivityBatchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabBatchDetails, @NonNull ImageView ivBack,
      @NonNull ImageView ivToolbarSettings, @NonNull TabLayout tabLayoutBatchDetails,
      @NonNull Toolbar toolbarBatchDetails, @NonNull TextView tvToolbarBatchName,
      @NonNull TextView tvToolbarClass, @NonNull TextView tvToolbarSeparator,
      @NonNull TextView tvToolbarSubject, @NonNull ViewPager viewPagerBatchDetails) {
    this.rootView = rootView;
    this.fabBatchDetails = fabBatchDetails;
    this.ivBack = ivBack;
    this.ivToolbarSettings = ivToolbarSettings;
    this.tabLayoutBatchDetails = tabLayoutBatchDetails;
    this.toolbarBatchDetails = toolbarBatchDetails;
    this.tvToolbarBatchName = tvToolbarBatchName;
    this.tvToolbarClass = tvToolbarClass;
    this.tvToolbarSeparator = tvToolbarSeparator;
    this.tvToolbarSubject = tvToolbarSubject;
    this.viewPagerBatchDetails = viewPagerBatchDetails;
  }

  /**
   * Returns the CoordinatorLayout the binding was built from, which is the outermost view of the
   * inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it, for example through getRoot.
   */
  @NonNull
  public static ActivityBatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent, while attaching is left to the check below; attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_batch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBatchDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id still naming
    // that view. Lookups run in field order and only the first absent view is reported; if iv_back
    // and the tab layout are both missing, only iv_back is named.
    missingId: {
      id = R.id.fab_batch_details;
      // findChildViewById returns a generic type, so a view that has this id but is not a
      // FloatingActionButton throws ClassCastException here instead of being reported as missing.
      FloatingActionButton fabBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (fabBatchDetails == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_settings;
      ImageView ivToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSettings == null) {
        break missingId;
      }

      id = R.id.tab_layout_batch_details;
      TabLayout tabLayoutBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBatchDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_batch_details;
      Toolbar toolbarBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBatchDetails == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_batch_name;
      TextView tvToolbarBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBatchName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_class;
      TextView tvToolbarClass = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarClass == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_seprator;
      TextView tvToolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSeparator == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subject;
      TextView tvToolbarSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubject == null) {
        break missingId;
      }

      id = R.id.view_pager_batch_details;
      ViewPager viewPagerBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBatchDetails == null) {
        break missingId;
      }

      // Reached only after all ten children were found; the cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new ActivityBatchDetailsBinding((CoordinatorLayout) rootView, fabBatchDetails, ivBack,
          ivToolbarSettings, tabLayoutBatchDetails, toolbarBatchDetails, tvToolbarBatchName,
          tvToolbarClass, tvToolbarSeparator, tvToolbarSubject, viewPagerBatchDetails);
    }
    // Reached only through a break; getResourceName turns the numeric id into its qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
