/*
 * Lets an attachment row reach its icon, file name and remove button through typed fields. inflate
 * builds R.layout.item_attachment and passes the root to bind. bind looks up the three child IDs
 * in order, throwing on the first absent one, then casts the root to LinearLayout. llAttachment is
 * never looked up; it is set to that same root.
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
 * View binding of R.layout.item_attachment: one attached file with its remove button.
 */
public final class ItemAttachmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Always the same object as rootView, so listeners or visibility set through it apply to the
     * whole row.
     */
    @NonNull
    public final android.widget.LinearLayout llAttachment;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvFileName;

    @NonNull
    public final android.widget.ImageView ivRemove;

    private ItemAttachmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivIcon, @NonNull android.widget.TextView tvFileName, @NonNull android.widget.ImageView ivRemove) {
        this.rootView = rootView;
        // Aliases the root instead of taking its own argument, which is why bind has no lookup for
        // it.
        this.llAttachment = rootView;
        this.ivIcon = ivIcon;
        this.tvFileName = tvFileName;
        this.ivRemove = ivRemove;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the caller must add the row to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the row's root as the returned view; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttachmentBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        android.widget.TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
        if (tvFileName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_file_name));
        }
        android.widget.ImageView ivRemove = rootView.findViewById(R.id.iv_remove);
        if (ivRemove == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_remove));
        }
        // The cast assumes the layout root is a LinearLayout; another root type throws
        // ClassCastException.
        return new ItemAttachmentBinding((android.widget.LinearLayout) rootView, ivIcon, tvFileName, ivRemove);
    }
}
