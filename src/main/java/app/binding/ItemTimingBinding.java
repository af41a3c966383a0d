/*
 * Holds typed references to the views of one timing row, so callers can set its start and end
 * times and react to its remove icon without repeated lookups. Instances come only from bind,
 * which both inflate overloads call after inflating R.layout.item_timing. bind looks up each
 * required view under the given root and throws as soon as one is missing, so a returned binding
 * never has a null field.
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
 * View binding of R.layout.item_timing: one class timing row (start time, end time, remove).
 */
public final class ItemTimingBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it is given to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RelativeLayout rlDayFrom;

    @NonNull
    public final android.widget.RelativeLayout rlDayTo;

    @NonNull
    public final android.widget.TextView tvDayFromTime;

    @NonNull
    public final android.widget.TextView tvDayToTime;

    @NonNull
    public final android.widget.ImageView ivCancelClass;

    private ItemTimingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RelativeLayout rlDayFrom, @NonNull android.widget.RelativeLayout rlDayTo, @NonNull android.widget.TextView tvDayFromTime, @NonNull android.widget.TextView tvDayToTime, @NonNull android.widget.ImageView ivCancelClass) {
        this.rootView = rootView;
        this.rlDayFrom = rlDayFrom;
        this.rlDayTo = rlDayTo;
        this.tvDayFromTime = tvDayFromTime;
        this.tvDayToTime = tvDayToTime;
        this.ivCancelClass = ivCancelClass;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemTimingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is the view bind needs. parent is still passed so the root gets layout
        // params that suit it.
        View root = inflater.inflate(R.layout.item_timing, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimingBinding bind(@NonNull View rootView) {
        // Ids are checked in field order. The first missing one throws a NullPointerException
        // naming that id's resource name, and later ids are not looked up.
        android.widget.RelativeLayout rlDayFrom = rootView.findViewById(R.id.rl_day_from);
        if (rlDayFrom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_day_from));
        }
        android.widget.RelativeLayout rlDayTo = rootView.findViewById(R.id.rl_day_to);
        if (rlDayTo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_day_to));
        }
        android.widget.TextView tvDayFromTime = rootView.findViewById(R.id.tv_day_from_time);
        if (tvDayFromTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_day_from_time));
        }
        android.widget.TextView tvDayToTime = rootView.findViewById(R.id.tv_day_to_time);
        if (tvDayToTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_day_to_time));
        }
        android.widget.ImageView ivCancelClass = rootView.findViewById(R.id.iv_cancel_class);
        if (ivCancelClass == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_cancel_class));
        }
        return new ItemTimingBinding((android.widget.LinearLayout) rootView, rlDayFrom, rlDayTo, tvDayFromTime, tvDayToTime, ivCancelClass);
    }
}
