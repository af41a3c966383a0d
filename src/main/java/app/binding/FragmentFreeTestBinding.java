/*
 * Lets callers reach the free-tests screen's views through typed fields instead of repeated
 * lookups. inflate builds the tree from R.layout.fragment_free_test and hands its root to bind.
 * bind looks up each required view by ID, wraps the three included sub-layouts in their own
 * binding classes, and stops at the first view that is absent. The resulting object holds only
 * references and keeps no other state. Callers use getRoot to place the tree in a fragment or
 * container.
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
 * View binding of R.layout.fragment_free_test: the free tests list with its header, search, sort section and empty state.
 */
public final class FragmentFreeTestBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind casts the supplied root to LinearLayout
     * before storing it here.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Holds a nested binding rather than a View: bind finds the included layout's root by ID and
     * passes it to LayoutResourceHeaderBinding.bind. llCommonSearchView and layoutSection work the
     * same way.
     */
    @NonNull
    public final app.binding.LayoutResourceHeaderBinding layoutHeader;

    @NonNull
    public final app.binding.CommonSearchViewBinding llCommonSearchView;

    @NonNull
    public final app.binding.LayoutResourceSectionBinding layoutSection;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Container of the empty-state views that follow (emptyImage, tvNoResults, tvHint); bind looks
     * up each of those from the root, not from inside this container.
     */
    @NonNull
    public final android.widget.LinearLayout llNoResources;

    @NonNull
    public final android.widget.ImageView emptyImage;

    @NonNull
    public final android.widget.TextView tvNoResults;

    @NonNull
    public final android.widget.TextView tvHint;

    /**
     * Private so instances come only from bind, after every argument has been checked for null.
     */
    private FragmentFreeTestBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.binding.LayoutResourceHeaderBinding layoutHeader, @NonNull app.binding.CommonSearchViewBinding llCommonSearchView, @NonNull app.binding.LayoutResourceSectionBinding layoutSection, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull androidx.core.widget.NestedScrollView nestedScrollView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout llNoResources, @NonNull android.widget.ImageView emptyImage, @NonNull android.widget.TextView tvNoResults, @NonNull android.widget.TextView tvHint) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.llCommonSearchView = llCommonSearchView;
        this.layoutSection = layoutSection;
        this.swipeRefresh = swipeRefresh;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.llNoResources = llNoResources;
        this.emptyImage = emptyImage;
        this.tvNoResults = tvNoResults;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFreeTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout params come from no container; the caller
        // must add the root somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout's own root, not
        // parent; parent is still passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.fragment_free_test, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, parent must be
        // non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFreeTestBinding bind(@NonNull View rootView) {
        // Looks views up in declaration order and throws on the first one missing, naming its
        // resource. For example, an absent R.id.swipe_refresh gives "Missing required view with
        // ID: " followed by that resource's full name, and nothing after it is looked up.
        View layoutHeaderView = rootView.findViewById(R.id.layout_header);
        if (layoutHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_header));
        }
        app.binding.LayoutResourceHeaderBinding layoutHeader = app.binding.LayoutResourceHeaderBinding.bind(layoutHeaderView);
        View llCommonSearchViewView = rootView.findViewById(R.id.ll_common_search_view);
        if (llCommonSearchViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_common_search_view));
        }
        app.binding.CommonSearchViewBinding llCommonSearchView = app.binding.CommonSearchViewBinding.bind(llCommonSearchViewView);
        View layoutSectionView = rootView.findViewById(R.id.layout_section);
        if (layoutSectionView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_section));
        }
        app.binding.LayoutResourceSectionBinding layoutSection = app.binding.LayoutResourceSectionBinding.bind(layoutSectionView);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
        }
        androidx.core.widget.NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        if (nestedScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nested_scroll_view));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        android.widget.LinearLayout llNoResources = rootView.findViewById(R.id.ll_no_resources);
        if (llNoResources == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_no_resources));
        }
        android.widget.ImageView emptyImage = rootView.findViewById(R.id.empty_image);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_image));
        }
        android.widget.TextView tvNoResults = rootView.findViewById(R.id.tv_no_results);
        if (tvNoResults == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_no_results));
        }
        android.widget.TextView tvHint = rootView.findViewById(R.id.tv_hint);
        if (tvHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hint));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException, and only after every lookup has succeeded.
        return new FragmentFreeTestBinding((android.widget.LinearLayout) rootView, layoutHeader, llCommonSearchView, layoutSection, swipeRefresh, nestedScrollView, recyclerView, llNoResources, emptyImage, tvNoResults, tvHint);
    }
}
