/*
 * Binds R.layout.item_notice_history_selection: a LinearLayout root with an inner content layout
 * and two Buttons. inflate builds and optionally attaches the tree, then bind resolves content, no
 * and yes in that order, throwing on the first one missing, and stores them with the root. The
 * binding only exposes the views; it adds no listeners and holds no answer state.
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
 * View binding of R.layout.item_notice_history_selection: a notice awaiting a yes/no answer.
 */
public final class ItemNoticeHistorySelectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A nested LinearLayout found by R.id.content_layout, separate from the root returned by
     * getRoot.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.Button noButton;

    @NonNull
    public final android.widget.Button yesButton;

    private ItemNoticeHistorySelectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.Button noButton, @NonNull android.widget.Button yesButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.noButton = noButton;
        this.yesButton = yesButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeHistorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller places getRoot into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeHistorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind then casts and
        // searches.
        View root = inflater.inflate(R.layout.item_notice_history_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeHistorySelectionBinding bind(@NonNull View rootView) {
        android.widget.LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }
        // The no button is looked up before the yes button, so a layout missing both reports
        // R.id.no_button.
        android.widget.Button noButton = rootView.findViewById(R.id.no_button);
        if (noButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.no_button));
        }
        android.widget.Button yesButton = rootView.findViewById(R.id.yes_button);
        if (yesButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.yes_button));
        }
        // Casting the root last means a wrong root type fails only after all children are found.
        return new ItemNoticeHistorySelectionBinding((android.widget.LinearLayout) rootView, contentLayout, noButton, yesButton);
    }
}
