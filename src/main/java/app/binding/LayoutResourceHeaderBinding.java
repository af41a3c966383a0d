/*
 * Looks up the five views of a free-resources list header inside a view that already exists, and
 * fails fast when any of them is absent. Only bind creates instances, and there is no inflate
 * here, so the caller inflates or includes the layout and passes its root in. The root is kept
 * private and is reached through getRoot, while the child views are public final fields fixed at
 * bind time.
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
 * Header of a free-resources list (included as layout_header): icon, description and the add button.
 */
public final class LayoutResourceHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout headerBackground;

    @NonNull
    public final android.widget.ImageView headerIcon;

    @NonNull
    public final android.widget.TextView headerDescription;

    @NonNull
    public final android.widget.LinearLayout llItemAnnouncementsHeader;

    @NonNull
    public final android.widget.TextView addButton;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private LayoutResourceHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout headerBackground, @NonNull android.widget.ImageView headerIcon, @NonNull android.widget.TextView headerDescription, @NonNull android.widget.LinearLayout llItemAnnouncementsHeader, @NonNull android.widget.TextView addButton) {
        this.rootView = rootView;
        this.headerBackground = headerBackground;
        this.headerIcon = headerIcon;
        this.headerDescription = headerDescription;
        this.llItemAnnouncementsHeader = llItemAnnouncementsHeader;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the ids in declaration order and throws at the first one missing, naming it by
     * resource name. A layout lacking both header_icon and add_button reports only header_icon.
     * The final cast needs rootView itself to be a LinearLayout, or a ClassCastException follows
     * after all lookups have succeeded.
     */
    @NonNull
    public static LayoutResourceHeaderBinding bind(@NonNull View rootView) {
        // findViewById also matches rootView itself, so each id can sit on the root or on any
        // descendant.
        android.widget.LinearLayout headerBackground = rootView.findViewById(R.id.header_background);
        if (headerBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_background));
        }
        android.widget.ImageView headerIcon = rootView.findViewById(R.id.header_icon);
        if (headerIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_icon));
        }
        android.widget.TextView headerDescription = rootView.findViewById(R.id.header_description);
        if (headerDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_description));
        }
        android.widget.LinearLayout llItemAnnouncementsHeader = rootView.findViewById(R.id.ll_item_announcements_header);
        if (llItemAnnouncementsHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_item_announcements_header));
        }
        android.widget.TextView addButton = rootView.findViewById(R.id.add_button);
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_button));
        }
        return new LayoutResourceHeaderBinding((android.widget.LinearLayout) rootView, headerBackground, headerIcon, headerDescription, llItemAnnouncementsHeader, addButton);
    }
}
