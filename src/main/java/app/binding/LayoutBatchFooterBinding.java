/*
 * Binds R.layout.layout_batch_footer, whose binding holds only its root because no child view is
 * looked up by id. inflate and bind work as in the other bindings, but bind does no lookups and so
 * never throws a missing-view error.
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
 * View binding of R.layout.layout_batch_footer: the space under the last batch card.
 */
public final class LayoutBatchFooterBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private LayoutBatchFooterBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBatchFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the footer root, which bind casts. Attaching happens
        // below, and only when asked.
        View root = inflater.inflate(R.layout.layout_batch_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchFooterBinding bind(@NonNull View rootView) {
        // The only check is the cast: a root that is not a LinearLayout throws ClassCastException.
        return new LayoutBatchFooterBinding((android.widget.LinearLayout) rootView);
    }
}
