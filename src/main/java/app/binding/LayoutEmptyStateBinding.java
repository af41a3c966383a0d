/*
 * Wraps an already inflated layout_empty_state root and exposes its icon, title, subtitle and
 * action button as public fields. There is no inflate method, so callers inflate or include the
 * layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

/**
 * The views of layout_empty_state: icon, title, subtitle and an action button.
 */
public final class LayoutEmptyStateBinding implements ViewBinding {

    /**
     * rootView is public and is also returned by getRoot, so both give the same LinearLayout.
     */
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final Button actionButton;

    private LayoutEmptyStateBinding(LinearLayout rootView, ImageView icon, TextView title,
                                    TextView subtitle, Button actionButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById returns null for an id it cannot find under the root, and bind stores that
     * value unchanged, so any of the four view fields can be null. Only the LinearLayout cast can
     * throw here. The lookups fill the constructor by position, in icon, title, subtitle, button
     * order.
     */
    public static LayoutEmptyStateBinding bind(View rootView) {
        return new LayoutEmptyStateBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.empty_state_icon),
                rootView.findViewById(R.id.empty_state_title),
                rootView.findViewById(R.id.empty_state_subtitle),
                rootView.findViewById(R.id.empty_state_action_button));
    }
}
