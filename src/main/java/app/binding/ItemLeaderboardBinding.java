/*
 * Binds R.layout.item_leaderboard, a LinearLayout row with rank, name and score TextViews. inflate
 * builds the row, optionally adds it to parent, and always ends in bind; bind fails fast on a
 * missing child so every field of a returned binding is set.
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
 * View binding of R.layout.item_leaderboard: one leaderboard row (rank, name, score).
 */
public final class ItemLeaderboardBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Set from R.id.tv_rank; the binding holds the view, not any rank value.
     */
    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvScore;

    private ItemLeaderboardBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvRank, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvScore) {
        this.rootView = rootView;
        this.tvRank = tvRank;
        this.tvName = tvName;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the row comes back detached and without XML
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row root itself; with true it would return
        // parent and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeaderboardBinding bind(@NonNull View rootView) {
        // Checked in order rank, name, score; the exception message carries the resource name of
        // the first id not found.
        android.widget.TextView tvRank = rootView.findViewById(R.id.tv_rank);
        if (tvRank == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_rank));
        }
        android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        android.widget.TextView tvScore = rootView.findViewById(R.id.tv_score);
        if (tvScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_score));
        }
        // A non-LinearLayout root fails this cast only after all three children were found.
        return new ItemLeaderboardBinding((android.widget.LinearLayout) rootView, tvRank, tvName, tvScore);
    }
}
