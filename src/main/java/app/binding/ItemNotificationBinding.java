/*
 * Binds R.layout.item_notification: a LinearLayout root with a plain View named unreadDot and
 * three TextViews. inflate builds and optionally attaches the row, then bind looks up the dot,
 * title, message and time in that order, stopping with an exception at the first absent one. A
 * returned binding holds all four non-null and never changes them.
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
 * View binding of R.layout.item_notification: one notification row.
 */
public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed only as View, so any view class under R.id.unread_dot is accepted by bind.
     */
    @NonNull
    public final android.view.View unreadDot;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    private ItemNotificationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View unreadDot, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvMessage, @NonNull android.widget.TextView tvTime) {
        this.rootView = rootView;
        this.unreadDot = unreadDot;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the row detached and without its XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false inflate returns the row root, which bind expects; parent, if
        // any, only shapes layout params.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // A miss throws NullPointerException naming the id through getResourceName; for example a
        // layout without the dot reports R.id.unread_dot even if the other three are missing too.
        android.view.View unreadDot = rootView.findViewById(R.id.unread_dot);
        if (unreadDot == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.unread_dot));
        }
        android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        android.widget.TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        android.widget.TextView tvTime = rootView.findViewById(R.id.tv_time);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time));
        }
        // The root cast follows the four lookups; a non-LinearLayout root throws
        // ClassCastException here.
        return new ItemNotificationBinding((android.widget.LinearLayout) rootView, unreadDot, tvTitle, tvMessage, tvTime);
    }
}
