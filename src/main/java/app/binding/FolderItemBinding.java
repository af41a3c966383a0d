/*
 * Binds one folder row of the folder_item layout: a radio button, the folder's name and content
 * texts, and an arrow icon. inflate creates a row and passes it to bind. A list adapter that
 * already holds an inflated row can call bind directly. bind resolves each view with findViewById
 * and throws at the first absent one, so a row binding always has all four views non-null.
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
 * View binding of R.layout.folder_item: a folder row of a test list.
 */
public final class FolderItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RadioButton radioButton;

    @NonNull
    public final android.widget.TextView tvFolderName;

    @NonNull
    public final android.widget.TextView tvFolderContent;

    @NonNull
    public final android.widget.ImageView ivArrow;

    private FolderItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RadioButton radioButton, @NonNull android.widget.TextView tvFolderName, @NonNull android.widget.TextView tvFolderContent, @NonNull android.widget.ImageView ivArrow) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.tvFolderName = tvFolderName;
        this.tvFolderContent = tvFolderContent;
        this.ivArrow = ivArrow;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the row its layout params without attaching it. This matters for list
        // rows, which the list attaches itself, so callers there pass false.
        View root = inflater.inflate(R.layout.folder_item, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself and returns the first match in the subtree, so
        // each of these ids must occur once within the row.
        android.widget.RadioButton radioButton = rootView.findViewById(R.id.radio_button);
        if (radioButton == null) {
            // The message carries the full resource name of the first view not found. Later views
            // are not searched once this throws.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.radio_button));
        }
        android.widget.TextView tvFolderName = rootView.findViewById(R.id.tv_folder_name);
        if (tvFolderName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_folder_name));
        }
        android.widget.TextView tvFolderContent = rootView.findViewById(R.id.tv_folder_content);
        if (tvFolderContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_folder_content));
        }
        android.widget.ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
        if (ivArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_arrow));
        }
        // The cast requires the row's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FolderItemBinding((android.widget.LinearLayout) rootView, radioButton, tvFolderName, tvFolderContent, ivArrow);
    }
}
