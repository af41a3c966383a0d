/*
 * Binds the store tabs' error container and message text inside an existing FrameLayout root, and
 * exposes both as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/** View binding of the store tabs' error state (R.layout.layout_store_tabs_error): its container and message. */
public final class LayoutStoreTabsErrorBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final RelativeLayout rlErrorContainer;

    public final TextView tvErrorMessage;

    private LayoutStoreTabsErrorBinding(FrameLayout rootView, RelativeLayout rlErrorContainer, TextView tvErrorMessage) {
        this.rootView = rootView;
        this.rlErrorContainer = rlErrorContainer;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Both lookups run before any check. When both are missing, the container's id is reported,
     * since the ternary tests it first. Example: if only tv_error_message is absent,
     * rlErrorContainer is non-null, so tv_error_message is the id named in the exception.
     */
    public static LayoutStoreTabsErrorBinding bind(View rootView) {
        RelativeLayout rlErrorContainer = rootView.findViewById(R.id.rl_error_container);
        TextView tvErrorMessage = rootView.findViewById(R.id.tv_error_message);
        if (rlErrorContainer == null || tvErrorMessage == null) {
            int id = rlErrorContainer == null ? R.id.rl_error_container : R.id.tv_error_message;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast needs rootView to be a FrameLayout.
        return new LayoutStoreTabsErrorBinding((FrameLayout) rootView, rlErrorContainer, tvErrorMessage);
    }
}
