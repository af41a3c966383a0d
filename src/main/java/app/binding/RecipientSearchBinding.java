/*
 * Binds an already inflated search bar to its hint row and its SearchView. bind is the only entry
 * point, so the caller inflates or finds the root view elsewhere and passes it in. Both children
 * are checked before the binding is constructed.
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
 * Search bar of a picker list (included as ll_common_search_view): a hint row and a search view.
 */
public final class RecipientSearchBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout searchLayout;

    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    private RecipientSearchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout searchLayout, @NonNull androidx.appcompat.widget.SearchView searchView) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecipientSearchBinding bind(@NonNull View rootView) {
        // View.findViewById also tests rootView itself, not only its descendants. If the root
        // carried the search_layout id, searchLayout would be the root.
        android.widget.LinearLayout searchLayout = rootView.findViewById(R.id.search_layout);
        if (searchLayout == null) {
            // The message resolves the int id to its resource name, so a failure names the missing
            // view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_layout));
        }
        androidx.appcompat.widget.SearchView searchView = rootView.findViewById(R.id.search_view);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_view));
        }
        // The root must be a LinearLayout, and the cast runs only after both lookups succeeded, so
        // a missing child is reported before a wrong root type.
        return new RecipientSearchBinding((android.widget.LinearLayout) rootView, searchLayout, searchView);
    }
}
