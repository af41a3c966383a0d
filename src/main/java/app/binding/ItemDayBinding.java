/*
 * Gives typed access to the views of R.layout.item_day. Callers go through inflate or bind; bind
 * looks up each required child by id and fails at once on the first one absent, so a built binding
 * always holds five non-null views plus the root. The fields are final and set only in the private
 * constructor, so the binding never changes after bind returns.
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
 * View binding of R.layout.item_day: one picked day with its class timings.
 */
public final class ItemDayBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvDayName;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTiming;

    @NonNull
    public final android.widget.TextView tvAddNew;

    /**
     * Same object as the root: bind takes it by casting rootView, not by an id lookup.
     */
    @NonNull
    public final android.widget.LinearLayout llDay;

    @NonNull
    public final android.widget.TextView tvRemoveDay;

    private ItemDayBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvDayName, @NonNull androidx.recyclerview.widget.RecyclerView rvTiming, @NonNull android.widget.TextView tvAddNew, @NonNull android.widget.LinearLayout llDay, @NonNull android.widget.TextView tvRemoveDay) {
        this.rootView = rootView;
        this.tvDayName = tvDayName;
        this.rvTiming = rvTiming;
        this.tvAddNew = tvAddNew;
        this.llDay = llDay;
        this.tvRemoveDay = tvRemoveDay;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching happens in the next
        // step so bind runs on the root either way.
        View root = inflater.inflate(R.layout.item_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View rootView) {
        // findViewById also matches rootView itself and searches all its descendants; a miss
        // throws with the id's resource name, so the order of the checks decides which missing
        // view is named first.
        android.widget.TextView tvDayName = rootView.findViewById(R.id.tv_day_name);
        if (tvDayName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_day_name));
        }
        androidx.recyclerview.widget.RecyclerView rvTiming = rootView.findViewById(R.id.rv_timing);
        if (rvTiming == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_timing));
        }
        android.widget.TextView tvAddNew = rootView.findViewById(R.id.tv_add_new);
        if (tvAddNew == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_add_new));
        }
        // Throws ClassCastException if the layout root is not a LinearLayout; the same cast feeds
        // the constructor's root.
        android.widget.LinearLayout llDay = (android.widget.LinearLayout) rootView;
        android.widget.TextView tvRemoveDay = rootView.findViewById(R.id.tv_remove_day);
        if (tvRemoveDay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_remove_day));
        }
        return new ItemDayBinding((android.widget.LinearLayout) rootView, tvDayName, rvTiming, tvAddNew, llDay, tvRemoveDay);
    }
}
