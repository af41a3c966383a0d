/*
 * Binds the import_selection_test layout: a LinearLayout root with an included search bar, a
 * RecyclerView, an empty-state TextView and a select Button. Both inflate overloads end in bind,
 * which checks each ID in order and throws, naming the first one missing. The included search bar
 * is wrapped in its own RecipientSearchBinding instead of being stored as a raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.import_selection_test: the list of tests to import, with search and the select button.
 */
public final class ImportSelectionTestBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A nested binding, not a View; the search bar's children are reached through its own fields.
     */
    @NonNull
    public final app.binding.RecipientSearchBinding llCommonSearchView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final android.widget.Button selectButton;

    private ImportSelectionTestBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.binding.RecipientSearchBinding llCommonSearchView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView emptyView, @NonNull android.widget.Button selectButton) {
        this.rootView = rootView;
        this.llCommonSearchView = llCommonSearchView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.selectButton = selectButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportSelectionTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportSelectionTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps inflate returning the layout root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(R.layout.import_selection_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportSelectionTestBinding bind(@NonNull View rootView) {
        // Found as a plain View first, so a missing include is reported by this class before
        // RecipientSearchBinding.bind ever receives a null.
        View llCommonSearchViewView = rootView.findViewById(R.id.ll_common_search_view);
        if (llCommonSearchViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_common_search_view));
        }
        // The included root goes to RecipientSearchBinding.bind before recycler_view is looked up,
        // so anything that bind raises surfaces before the remaining checks here.
        app.binding.RecipientSearchBinding llCommonSearchView = app.binding.RecipientSearchBinding.bind(llCommonSearchViewView);
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        android.widget.TextView emptyView = rootView.findViewById(R.id.empty_view);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_view));
        }
        android.widget.Button selectButton = rootView.findViewById(R.id.select_button);
        if (selectButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.select_button));
        }
        // Throws ClassCastException when the root is not a LinearLayout.
        return new ImportSelectionTestBinding((android.widget.LinearLayout) rootView, llCommonSearchView, recyclerView, emptyView, selectButton);
    }
}
