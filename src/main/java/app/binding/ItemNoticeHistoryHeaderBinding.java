/*
 * Binds R.layout.item_notice_history_header, a LinearLayout root holding one Button; inflate
 * creates the header and optionally attaches it, bind finds the button and fixes it together with
 * the root in the binding.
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
 * View binding of R.layout.item_notice_history_header: the notice history header with its create button.
 */
public final class ItemNoticeHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Taken from R.id.create_notice_button; the binding exposes it but sets no click listener.
     */
    @NonNull
    public final android.widget.Button createNoticeButton;

    private ItemNoticeHistoryHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button createNoticeButton) {
        this.rootView = rootView;
        this.createNoticeButton = createNoticeButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the root's XML layout params are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the header root, not parent.
        View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeHistoryHeaderBinding bind(@NonNull View rootView) {
        // If the button id is absent, bind throws before casting the root.
        android.widget.Button createNoticeButton = rootView.findViewById(R.id.create_notice_button);
        if (createNoticeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.create_notice_button));
        }
        return new ItemNoticeHistoryHeaderBinding((android.widget.LinearLayout) rootView, createNoticeButton);
    }
}
