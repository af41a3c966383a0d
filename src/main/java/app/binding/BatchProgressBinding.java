/*
 * Wraps the fragment_batch_progress layout, whose root is a SwipeRefreshLayout, so callers get
 * typed references to the pull-to-refresh root, the included empty-state section and the
 * RecyclerView. inflate creates the view tree and hands it to bind, which looks up each required
 * child by id and throws if any is absent, so a binding object exists only for a complete layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class BatchProgressBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final BatchesEmptyViewBinding batchesEmptyView;

  @NonNull
  public final RecyclerView rvBatchProgress;

  /**
   * Same object as rootView: bind fills both from one cast of the root, because the child lookup
   * searches below the root and never matches the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public BatchProgressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BatchesEmptyViewBinding batchesEmptyView, @NonNull RelativeLayout datalayout,
      @NonNull RecyclerView rvBatchProgress, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.batchesEmptyView = batchesEmptyView;
    this.rvBatchProgress = rvBatchProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; attaching is then done by hand, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_batch_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the written order and id always holds the id being checked; e.g. if
    // batches_empty_view and datalayout are found but rv_batch_progress is not, the break leaves
    // id at rv_batch_progress and the exception names it.
    missingId: {
      id = R.id.batches_empty_view;
      View batchesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (batchesEmptyView == null) {
        break missingId;
      }
      BatchesEmptyViewBinding binding_batchesEmptyView =
          BatchesEmptyViewBinding.bind(batchesEmptyView);

      id = R.id.datalayout;
      RelativeLayout datalayout = ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.rv_batch_progress;
      RecyclerView rvBatchProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvBatchProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BatchProgressBinding((SwipeRefreshLayout) rootView, binding_batchesEmptyView,
          datalayout, rvBatchProgress, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
