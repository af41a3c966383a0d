/*
 * Gives typed access to the three views of the dialog_download layout: a progress bar, a
 * percentage text and a cancel view. Both inflate overloads build the view tree and pass it to
 * bind. Callers that already hold an inflated tree call bind directly. bind looks each view up
 * once and throws before any binding exists if one is absent. After that the binding only holds
 * references and never changes a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.dialog_download: a download's progress bar and percentage, with a cancel button.
 */
public final class DialogDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView cancelButton;

    private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView percentText, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for that container.
        // Attaching is done separately because inflate with true would return the parent instead
        // of the inflated root, and bind would then search the wrong view. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        TextView percentText = rootView.findViewById(R.id.percent_text);
        if (percentText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.percent_text));
        }
        TextView cancelButton = rootView.findViewById(R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_button));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new DialogDownloadBinding((LinearLayout) rootView, progressBar, percentText, cancelButton);
    }
}
