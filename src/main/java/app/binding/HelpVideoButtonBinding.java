/*
 * Lets a help video button layout reach its single text view through a typed field. inflate builds
 * R.layout.help_video_button and passes the root to bind. bind looks up R.id.btn_function, throws
 * with that resource's name if it is absent, then casts the root to LinearLayout.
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
 * View binding of R.layout.help_video_button: a help video's button (its text is the video's button text).
 */
public final class HelpVideoButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView btnFunction;

    private HelpVideoButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnFunction) {
        this.rootView = rootView;
        this.btnFunction = btnFunction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpVideoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root gets no container layout params until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpVideoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root, not parent; attaching below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.help_video_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpVideoButtonBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself, so this ID may sit on the root view.
        android.widget.TextView btnFunction = rootView.findViewById(R.id.btn_function);
        if (btnFunction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_function));
        }
        return new HelpVideoButtonBinding((android.widget.LinearLayout) rootView, btnFunction);
    }
}
