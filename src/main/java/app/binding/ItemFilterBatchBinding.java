/*
 * Binds R.layout.item_filter_batch, whose LinearLayout root holds one CheckBox; inflate creates
 * the view tree, bind checks and wraps it, and the resulting binding is fixed once built.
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
 * View binding of R.layout.item_filter_batch: one batch of the leaderboard filter.
 */
public final class ItemFilterBatchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Looked up by R.id.cb_batch in bind; never null after a successful bind.
     */
    @NonNull
    public final android.widget.CheckBox cbBatch;

    private ItemFilterBatchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.CheckBox cbBatch) {
        this.rootView = rootView;
        this.cbBatch = cbBatch;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterBatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes from XML are dropped and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterBatchBinding bind(@NonNull View rootView) {
        // A missing checkbox stops bind with a NullPointerException naming the id, before any cast
        // of the root.
        android.widget.CheckBox cbBatch = rootView.findViewById(R.id.cb_batch);
        if (cbBatch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_batch));
        }
        return new ItemFilterBatchBinding((android.widget.LinearLayout) rootView, cbBatch);
    }
}
