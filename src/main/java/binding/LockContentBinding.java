/*
 * Wraps the lock sheet's root together with its close button and lock-time text, each found by ID
 * once so callers can use fields. The one-argument inflate forwards to the three-argument one with
 * no parent. That one inflates the layout and passes the tree to bind, which throws on the first
 * missing view before the private constructor ever runs.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.lock_content: when a locked test opens.
 */
public final class LockContentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.TextView tvLockTime;

    private LockContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView btnClose, @NonNull android.widget.TextView tvLockTime) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvLockTime = tvLockTime;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LockContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockContentBinding bind(@NonNull View rootView) {
        // btn_close is checked before tv_lock_time, so if both are missing the error names
        // btn_close.
        android.widget.ImageView btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
        }
        android.widget.TextView tvLockTime = rootView.findViewById(R.id.tv_lock_time);
        if (tvLockTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_lock_time));
        }
        return new LockContentBinding((android.widget.LinearLayout) rootView, btnClose, tvLockTime);
    }
}
