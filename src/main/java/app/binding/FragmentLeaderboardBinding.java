/*
 * Lets the leaderboard screen reach its filter row, filter label, no-data message, pull-to-refresh
 * wrapper and list through typed fields. inflate builds R.layout.fragment_leaderboard and passes
 * the root to bind. bind looks up each view by ID in field order and throws on the first one
 * absent. The result stores only the root and these references.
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
 * View binding of R.layout.fragment_leaderboard: the leaderboard list with its batch filter.
 */
public final class FragmentLeaderboardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a layout with another root type
     * throws ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout llFilter;

    @NonNull
    public final android.widget.TextView tvFilter;

    @NonNull
    public final android.widget.TextView tvNoDataMessage;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLeaderboard;

    /**
     * Private so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentLeaderboardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout llFilter, @NonNull android.widget.TextView tvFilter, @NonNull android.widget.TextView tvNoDataMessage, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvLeaderboard) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.tvFilter = tvFilter;
        this.tvNoDataMessage = tvNoDataMessage;
        this.swipeLayout = swipeLayout;
        this.rvLeaderboard = rvLeaderboard;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no container layout params, and the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root; the addView below
        // attaches it on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself and searches its whole subtree. For example,
        // if R.id.tv_filter is missing, ll_filter has already been found but nothing after
        // tv_filter is looked up.
        android.widget.LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
        if (llFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_filter));
        }
        android.widget.TextView tvFilter = rootView.findViewById(R.id.tv_filter);
        if (tvFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_filter));
        }
        android.widget.TextView tvNoDataMessage = rootView.findViewById(R.id.tv_no_data_message);
        if (tvNoDataMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_no_data_message));
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
        if (swipeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_layout));
        }
        androidx.recyclerview.widget.RecyclerView rvLeaderboard = rootView.findViewById(R.id.rv_leaderboard);
        if (rvLeaderboard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_leaderboard));
        }
        return new FragmentLeaderboardBinding((android.widget.LinearLayout) rootView, llFilter, tvFilter, tvNoDataMessage, swipeLayout, rvLeaderboard);
    }
}
