/*
 * Wraps an inflated tutor_attendance layout and exposes its views as fields, each found once when
 * the binding is made. inflate builds the view tree and passes it to bind, and bind also wraps a
 * tree inflated elsewhere. Both end in the private constructor, so the fields are filled the same
 * way on either path. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

/**
 * The views of tutor_attendance: the date header with its picker, filter and search, the day
 * strip, and the class events list with its empty state.
 */
public final class TutorAttendanceBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout searchContainer;
    public final TextView selectedDateText;
    public final ImageView startDateButton;
    public final LinearLayout filterButton;
    public final TextView filterText;
    public final ImageView searchExpandButton;
    public final LinearLayout searchBar;
    public final SearchView searchView;
    public final RecyclerView dateList;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView eventsRecycler;
    public final LayoutEmptyStateBinding emptyState;

    /**
     * Views are found by id anywhere under the root, with no null check, so a field is null when
     * the layout has no view with that id.
     */
    private TutorAttendanceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.searchContainer = rootView.findViewById(R.id.search_container);
        this.selectedDateText = rootView.findViewById(R.id.selected_date_text);
        this.startDateButton = rootView.findViewById(R.id.start_date_button);
        this.filterButton = rootView.findViewById(R.id.filter_button);
        this.filterText = rootView.findViewById(R.id.filter_text);
        this.searchExpandButton = rootView.findViewById(R.id.search_expand_button);
        this.searchBar = rootView.findViewById(R.id.search_bar);
        this.searchView = rootView.findViewById(R.id.search_view);
        this.dateList = rootView.findViewById(R.id.date_list);
        this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        this.eventsRecycler = rootView.findViewById(R.id.events_recycler);
        // The empty_state view gets its own nested binding, so its inner views are reached through
        // emptyState, not by ids on this root.
        this.emptyState = LayoutEmptyStateBinding.bind(rootView.findViewById(R.id.empty_state));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false and adds the view afterwards, so bind always gets the
     * layout's own root and never the parent. parent must be non-null when attachToParent is true,
     * or addView throws.
     */
    public static TutorAttendanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tutor_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException when the view is not a LinearLayout.
     */
    public static TutorAttendanceBinding bind(View rootView) {
        return new TutorAttendanceBinding((LinearLayout) rootView);
    }
}
