/*
 * Wraps one option row of R.layout.item_video_option and exposes its icon and its text view.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind. Both paths end in bind, which resolves the two views by id and refuses to build a
 * binding if either is missing.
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
 * View binding of R.layout.item_video_option: one option of the video options sheet: its icon and text.
 */
public final class ItemVideoOptionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView itemText;

    private ItemVideoOptionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView itemText) {
        this.rootView = rootView;
        this.icon = icon;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching. The root is left detached for the
     * caller to add.
     */
    @NonNull
    public static ItemVideoOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoOptionBinding bind(@NonNull View rootView) {
        // A missing icon throws before item_text is looked up, and the message holds the id's
        // resource name.
        android.widget.ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        android.widget.TextView itemText = rootView.findViewById(R.id.item_text);
        if (itemText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.item_text));
        }
        // The cast requires the root of the layout to be a LinearLayout; any other type throws
        // ClassCastException here.
        return new ItemVideoOptionBinding((android.widget.LinearLayout) rootView, icon, itemText);
    }
}
