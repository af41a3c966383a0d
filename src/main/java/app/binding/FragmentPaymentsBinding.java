/*
 * Lets the payments screen reach its pull-to-refresh wrapper, instalments list and empty-state
 * sub-layout through typed fields. inflate builds R.layout.fragment_payments and passes the root
 * to bind. bind finds the three views with ViewBindings.findChildViewById and wraps the empty
 * state in its own binding. It throws through missing on the first view that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.fragment_payments: the profile's instalments list under pull-to-refresh, and its empty state.
 */
public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final ProfilePaymentsEmptyBinding layoutEmpty;

  private FragmentPaymentsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvPayments, @NonNull ProfilePaymentsEmptyBinding layoutEmpty) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvPayments = rvPayments;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the root's children and their subtrees, never the root
    // itself, so an ID set on the root counts as missing.
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      throw missing(rootView, R.id.swipeRefreshLayout);
    }
    RecyclerView rvPayments = ViewBindings.findChildViewById(rootView, R.id.rv_payments);
    if (rvPayments == null) {
      throw missing(rootView, R.id.rv_payments);
    }
    View layoutEmptyView = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
    if (layoutEmptyView == null) {
      throw missing(rootView, R.id.layout_empty);
    }
    // layoutEmpty wraps this container through ProfilePaymentsEmptyBinding.bind, so its own views
    // are reached through that binding.
    ProfilePaymentsEmptyBinding layoutEmpty = ProfilePaymentsEmptyBinding.bind(layoutEmptyView);
    return new FragmentPaymentsBinding((FrameLayout) rootView, swipeRefreshLayout, rvPayments, layoutEmpty);
  }

  /**
   * Builds the exception without throwing it; call sites write throw missing(...) so the compiler
   * treats each failed lookup as an exit.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
