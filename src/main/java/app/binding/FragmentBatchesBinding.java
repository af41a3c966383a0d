/*
 * Binds the batches tab of the fragment_batches layout: a swipe refresh container and an included
 * batch layout. inflate builds the tree and hands it to bind. bind finds the refresh view, then
 * the root of the included layout. It binds that root through LayoutBatchBinding, which checks its
 * own children. Either step throwing leaves no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.fragment_batches: the tutor's batches tab, its list inside a swipe refresh.
 */
public final class FragmentBatchesBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final app.binding.LayoutBatchBinding layoutBatch;

    private FragmentBatchesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull app.binding.LayoutBatchBinding layoutBatch) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.layoutBatch = layoutBatch;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand so that root stays the fragment's own LinearLayout. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_batches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBatchesBinding bind(@NonNull View rootView) {
        // Looked up first, so if both this and layout_batch are absent, the message names
        // swipe_refresh.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
        }
        // layout_batch is the id of the included layout's root, looked up as a plain View. Its
        // children are resolved only by the nested bind.
        View layoutBatchView = rootView.findViewById(R.id.layout_batch);
        if (layoutBatchView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_batch));
        }
        // Any failure inside LayoutBatchBinding.bind propagates, and this binding is not created.
        app.binding.LayoutBatchBinding layoutBatch = app.binding.LayoutBatchBinding.bind(layoutBatchView);
        return new FragmentBatchesBinding((android.widget.LinearLayout) rootView, swipeRefresh, layoutBatch);
    }
}
