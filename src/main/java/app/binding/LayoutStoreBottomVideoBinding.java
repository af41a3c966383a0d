/*
 * Binds the store's bottom help-video bar to its one action text, which bind checks by id and
 * exposes as a final field beside the private root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/** View binding of the store's bottom help-video bar (R.layout.layout_store_bottom_video): its action text. */
public final class LayoutStoreBottomVideoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView btnSnackBarAction;

    private LayoutStoreBottomVideoBinding(LinearLayout rootView, TextView btnSnackBarAction) {
        this.rootView = rootView;
        this.btnSnackBarAction = btnSnackBarAction;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException with the resource name when btn_snack_bar_action is absent, and
     * rootView must itself be a LinearLayout for the final cast.
     */
    public static LayoutStoreBottomVideoBinding bind(View rootView) {
        TextView btnSnackBarAction = rootView.findViewById(R.id.btn_snack_bar_action);
        if (btnSnackBarAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_snack_bar_action));
        }
        return new LayoutStoreBottomVideoBinding((LinearLayout) rootView, btnSnackBarAction);
    }
}
