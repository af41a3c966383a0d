/*
 * Binds a search bar that was already inflated. bind resolves four required views by id and passes
 * them, with the root cast to LinearLayout, to the private constructor. getRoot returns that root.
 * There is no inflate method, so the layout always comes from an enclosing layout and is bound
 * here afterwards.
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
 * Search bar of a list (included as ll_common_search_view): a label that expands into a search view.
 */
public final class CommonSearchViewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout layoutSearchContainer;

    @NonNull
    public final android.widget.LinearLayout searchClick;

    @NonNull
    public final android.widget.TextView tvSearch;

    /**
     * The field type is the AppCompat SearchView, not android.widget.SearchView. A platform
     * SearchView under search_view would make the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    private CommonSearchViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout layoutSearchContainer, @NonNull android.widget.LinearLayout searchClick, @NonNull android.widget.TextView tvSearch, @NonNull androidx.appcompat.widget.SearchView searchView) {
        this.rootView = rootView;
        this.layoutSearchContainer = layoutSearchContainer;
        this.searchClick = searchClick;
        this.tvSearch = tvSearch;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonSearchViewBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, root included, and the checks run in order, so
        // the first absent view is the one named. If layout_search_container is missing, the
        // message ends in id/layout_search_container and the later lookups never run.
        android.widget.LinearLayout layoutSearchContainer = rootView.findViewById(R.id.layout_search_container);
        if (layoutSearchContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_search_container));
        }
        android.widget.LinearLayout searchClick = rootView.findViewById(R.id.search_click);
        if (searchClick == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_click));
        }
        android.widget.TextView tvSearch = rootView.findViewById(R.id.tv_search);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_search));
        }
        androidx.appcompat.widget.SearchView searchView = rootView.findViewById(R.id.search_view);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_view));
        }
        // The cast throws ClassCastException when the root is not a LinearLayout.
        return new CommonSearchViewBinding((android.widget.LinearLayout) rootView, layoutSearchContainer, searchClick, tvSearch, searchView);
    }
}
