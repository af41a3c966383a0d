/*
 * Wraps an already inflated no-connection layout, giving typed access to its container and message
 * view. It has no inflate method, so callers inflate the layout themselves and pass the root to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/** View binding of the no-connection state (R.layout.layout_no_internet_connection): its container and message. */
public final class NoInternetConnectionBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LinearLayout container;

    public final TextView tvMessage;

    private NoInternetConnectionBinding(FrameLayout rootView, LinearLayout container, TextView tvMessage) {
        this.rootView = rootView;
        this.container = container;
        this.tvMessage = tvMessage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NoInternetConnectionBinding bind(View rootView) {
        LinearLayout container = rootView.findViewById(R.id.container);
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (container == null || tvMessage == null) {
            // Both views are looked up before either is checked, so when both are missing the
            // error names the container, not the message.
            int id = container == null ? R.id.container : R.id.tv_message;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root itself must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new NoInternetConnectionBinding((FrameLayout) rootView, container, tvMessage);
    }
}
