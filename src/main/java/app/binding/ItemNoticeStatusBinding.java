/*
 * Wraps R.layout.item_notice_status with no child views: bind only casts the root to LinearLayout,
 * so getRoot is the only view the binding exposes.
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
 * View binding of R.layout.item_notice_status: a notice whose answer is given.
 */
public final class ItemNoticeStatusBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private ItemNoticeStatusBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the view is returned detached with no XML layout params applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notice_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeStatusBinding bind(@NonNull View rootView) {
        // No id lookups, so this never throws for missing children; it throws ClassCastException
        // if the root is not a LinearLayout.
        return new ItemNoticeStatusBinding((android.widget.LinearLayout) rootView);
    }
}
