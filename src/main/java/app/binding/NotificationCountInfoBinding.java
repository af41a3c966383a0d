/*
 * Turns the notification-count layout into a typed holder of its close button, list and OK button.
 * inflate builds the view tree, bind looks up each required child, and the constructor only stores
 * what bind found. Lookups run in layout order and stop at the first absent view with a
 * NullPointerException naming that view's resource.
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
 * View binding of R.layout.notification_count_info: the sheet listing how a notification's count is worked out.
 */
public final class NotificationCountInfoBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.Button okButton;

    private NotificationCountInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.Button okButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater creates no layout params for the root, so the root starts
        // detached and without them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationCountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand matters here: inflate with true would return the
        // parent instead of the new root, and bind needs the root.
        View root = inflater.inflate(R.layout.notification_count_info, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCountInfoBinding bind(@NonNull View rootView) {
        android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        android.widget.Button okButton = rootView.findViewById(R.id.ok_button);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ok_button));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new NotificationCountInfoBinding((android.widget.LinearLayout) rootView, closeButton, recyclerView, okButton);
    }
}
