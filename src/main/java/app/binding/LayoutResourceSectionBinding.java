/*
 * Binds an existing section-row view of a free-resources list: bind resolves its five child views
 * by id and stores them, together with the root, in a new instance. Nothing is inflated here, so
 * the caller supplies a view built from the matching layout. Each field is set once and never
 * reassigned, so a binding stays tied to the one row view it was made from.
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
 * Section row of a free-resources list (included as layout_section): total count and sort.
 */
public final class LayoutResourceSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout sectionHeader;

    @NonNull
    public final android.widget.LinearLayout banner;

    @NonNull
    public final android.widget.LinearLayout sectionContainer;

    @NonNull
    public final android.widget.TextView tvTotal;

    @NonNull
    public final android.widget.TextView tvSort;

    /**
     * Reached only from bind, after each child view has passed its null check.
     */
    private LayoutResourceSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout sectionHeader, @NonNull android.widget.LinearLayout banner, @NonNull android.widget.LinearLayout sectionContainer, @NonNull android.widget.TextView tvTotal, @NonNull android.widget.TextView tvSort) {
        this.rootView = rootView;
        this.sectionHeader = sectionHeader;
        this.banner = banner;
        this.sectionContainer = sectionContainer;
        this.tvTotal = tvTotal;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The first missing id, in the order section_header, banner, section_container, tv_total,
     * tv_sort, stops the lookups and is reported by resource name in a NullPointerException; later
     * ids are not checked.
     */
    @NonNull
    public static LayoutResourceSectionBinding bind(@NonNull View rootView) {
        android.widget.LinearLayout sectionHeader = rootView.findViewById(R.id.section_header);
        if (sectionHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.section_header));
        }
        android.widget.LinearLayout banner = rootView.findViewById(R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner));
        }
        android.widget.LinearLayout sectionContainer = rootView.findViewById(R.id.section_container);
        if (sectionContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.section_container));
        }
        android.widget.TextView tvTotal = rootView.findViewById(R.id.tv_total);
        if (tvTotal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total));
        }
        android.widget.TextView tvSort = rootView.findViewById(R.id.tv_sort);
        if (tvSort == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sort));
        }
        // The cast is unchecked until here, so a root that is not a LinearLayout throws
        // ClassCastException even when every child view was found.
        return new LayoutResourceSectionBinding((android.widget.LinearLayout) rootView, sectionHeader, banner, sectionContainer, tvTotal, tvSort);
    }
}
