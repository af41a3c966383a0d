/*
 * Binds one test row: a radio button, name, subtitle, status and preview texts, and an actions
 * container holding share and menu icons. The one-argument inflate delegates to the three-argument
 * form, which inflates, optionally attaches and calls bind. bind resolves the eight children one
 * by one and throws at the first absent id. A returned binding therefore holds every view. The
 * root must be a LinearLayout, and that cast is checked last.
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
 * View binding of R.layout.test_item: a test row of a test list.
 */
public final class TestItemBinding implements ViewBinding {
    /**
     * Set once by the constructor and returned by getRoot. It is always the LinearLayout that bind
     * received.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RadioButton radioButton;

    @NonNull
    public final android.widget.TextView tvTestName;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvPreview;

    @NonNull
    public final android.widget.LinearLayout layoutActions;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.widget.ImageView ivMenu;

    private TestItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RadioButton radioButton, @NonNull android.widget.TextView tvTestName, @NonNull android.widget.TextView tvSubtitle, @NonNull android.widget.TextView tvStatus, @NonNull android.widget.TextView tvPreview, @NonNull android.widget.LinearLayout layoutActions, @NonNull android.widget.ImageView ivShare, @NonNull android.widget.ImageView ivMenu) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.tvTestName = tvTestName;
        this.tvSubtitle = tvSubtitle;
        this.tvStatus = tvStatus;
        this.tvPreview = tvPreview;
        this.layoutActions = layoutActions;
        this.ivShare = ivShare;
        this.ivMenu = ivMenu;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The row gets layout params only when a
        // container later adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row's own root, which bind expects.
        // The attach below is optional and needs a non-null parent.
        View root = inflater.inflate(R.layout.test_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestItemBinding bind(@NonNull View rootView) {
        // View.findViewById also tests rootView itself, so this search covers the root as well as
        // its descendants.
        android.widget.RadioButton radioButton = rootView.findViewById(R.id.radio_button);
        if (radioButton == null) {
            // Each check throws before the next lookup runs. For example, a row without
            // radio_button is reported as such even if tv_status is missing too.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.radio_button));
        }
        android.widget.TextView tvTestName = rootView.findViewById(R.id.tv_test_name);
        if (tvTestName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_test_name));
        }
        android.widget.TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_subtitle));
        }
        android.widget.TextView tvStatus = rootView.findViewById(R.id.tv_status);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_status));
        }
        android.widget.TextView tvPreview = rootView.findViewById(R.id.tv_preview);
        if (tvPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_preview));
        }
        // The actions container is a distinct field even though ivShare and ivMenu are found
        // through rootView. Callers can toggle the container as a whole and reach the icons
        // directly.
        android.widget.LinearLayout layoutActions = rootView.findViewById(R.id.layout_actions);
        if (layoutActions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_actions));
        }
        // The icons are looked up from the root, not from layoutActions, so they resolve even if
        // they sit outside that container.
        android.widget.ImageView ivShare = rootView.findViewById(R.id.iv_share);
        if (ivShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_share));
        }
        android.widget.ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
        if (ivMenu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_menu));
        }
        // All eight children exist at this point. Only the LinearLayout cast can still fail, with
        // ClassCastException for a root of another type.
        return new TestItemBinding((android.widget.LinearLayout) rootView, radioButton, tvTestName, tvSubtitle, tvStatus, tvPreview, layoutActions, ivShare, ivMenu);
    }
}
