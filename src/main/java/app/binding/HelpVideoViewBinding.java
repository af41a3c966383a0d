/*
 * Wraps a help video row that arrives already inflated inside another layout. There is no inflate,
 * so bind is the only way to get an instance. bind looks up R.id.button, throws naming that ID if
 * it is absent, and casts the root to LinearLayout.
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
 * Help video row (included as help_video_view): the button that opens the video.
 */
public final class HelpVideoViewBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView button;

    private HelpVideoViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpVideoViewBinding bind(@NonNull View rootView) {
        // findViewById checks the root and its whole subtree, so a view with this ID anywhere
        // under the root is accepted.
        android.widget.TextView button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        return new HelpVideoViewBinding((android.widget.LinearLayout) rootView, button);
    }
}
