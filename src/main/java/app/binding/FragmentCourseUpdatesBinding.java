/*
 * Binds the course updates screen of the fragment_course_updates layout: a refresh root, a scroll
 * container, last-modified and count texts, the updates list, an empty state, and an error view
 * with a retry button. The constructor looks every view up with findViewById and checks none of
 * them, so a missing id leaves a null field. bind only casts the root. inflate builds the tree
 * first and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

/**
 * The views of fragment_course_updates: the counts and the updated items of a course, its empty
 * state and its error view with a retry button.
 */
public final class FragmentCourseUpdatesBinding implements ViewBinding {

    /** The error view of the screen. */
    public static final class LayoutErrorBinding {
        public final LinearLayout errorView;

        /**
         * Wraps only the container. The retry button inside the error view is a separate field of
         * the outer binding.
         */
        LayoutErrorBinding(LinearLayout errorView) {
            this.errorView = errorView;
        }
    }

    /**
     * rootView and swipeRefresh are the same object, because the layout's root is itself the
     * refresh layout.
     */
    public final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout contentContainer;
    public final TextView lastModifiedText;
    public final TextView videoCountText;
    public final TextView fileCountText;
    public final TextView testCountText;
    public final RecyclerView rvUpdates;
    public final TextView emptyState;
    public final LayoutErrorBinding layoutError;
    public final Button btnRetry;

    /**
     * Unchecked lookups: a field is null when its id is absent, and a view of another type under
     * an id throws ClassCastException at assignment.
     */
    private FragmentCourseUpdatesBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        this.swipeRefresh = rootView;
        this.nestedScrollView = rootView.findViewById(R.id.nested_scroll_view);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.lastModifiedText = rootView.findViewById(R.id.last_modified_text);
        this.videoCountText = rootView.findViewById(R.id.video_count_text);
        this.fileCountText = rootView.findViewById(R.id.file_count_text);
        this.testCountText = rootView.findViewById(R.id.test_count_text);
        // The field rvUpdates is filled from the id rv_content_updates.
        this.rvUpdates = rootView.findViewById(R.id.rv_content_updates);
        this.emptyState = rootView.findViewById(R.id.empty_state);
        this.layoutError = new LayoutErrorBinding(rootView.findViewById(R.id.error_view));
        // Searched from the whole tree, not from the error container, so any btn_retry under the
        // root fills this field.
        this.btnRetry = rootView.findViewById(R.id.btn_retry);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentCourseUpdatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated refresh layout. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_course_updates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCourseUpdatesBinding bind(View rootView) {
        // Throws ClassCastException unless the tree's root is a SwipeRefreshLayout.
        return new FragmentCourseUpdatesBinding((SwipeRefreshLayout) rootView);
    }
}
