/*
 * Binds R.layout.item_homework_header: a LinearLayout root with a title and a count TextView.
 * inflate creates and optionally attaches the row, then bind finds both children and wraps them
 * with the root in an immutable binding.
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
 * View binding of R.layout.item_homework_header: a homework group header with its title and row count.
 */
public final class ItemHomeworkHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvHeaderTitle;

    /**
     * Resolved from R.id.tv_header_count; the binding only exposes the view and sets no text
     * itself.
     */
    @NonNull
    public final android.widget.TextView tvHeaderCount;

    private ItemHomeworkHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvHeaderTitle, @NonNull android.widget.TextView tvHeaderCount) {
        this.rootView = rootView;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvHeaderCount = tvHeaderCount;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeworkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null for parent skips both layout param creation from the parent and attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeworkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root rather than
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.item_homework_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeworkHeaderBinding bind(@NonNull View rootView) {
        // Title is checked before count, so a layout lacking both reports R.id.tv_header_title.
        android.widget.TextView tvHeaderTitle = rootView.findViewById(R.id.tv_header_title);
        if (tvHeaderTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header_title));
        }
        android.widget.TextView tvHeaderCount = rootView.findViewById(R.id.tv_header_count);
        if (tvHeaderCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_header_count));
        }
        // The root is cast here; any other root type throws ClassCastException after both lookups
        // have passed.
        return new ItemHomeworkHeaderBinding((android.widget.LinearLayout) rootView, tvHeaderTitle, tvHeaderCount);
    }
}
