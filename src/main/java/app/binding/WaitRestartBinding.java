/*
 * Gives typed access to the views of the fragment_wait_restart layout, whose root is a
 * ConstraintLayout with a restart button, an icon and two texts. inflate builds the layout and
 * passes its root to bind. bind requires four children and throws a NullPointerException naming
 * the first one missing. Only the root, the button and the icon are kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WaitRestartBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button btnRestart;

    public final ImageView ivIcon;

    /**
     * tv1 and tv2 are required by bind but not stored.
     */
    public WaitRestartBinding(ConstraintLayout rootView, Button btnRestart, ImageView ivIcon,
                               TextView tv1, TextView tv2) {

        this.rootView = rootView;
        this.btnRestart = btnRestart;
        this.ivIcon = ivIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is handed to the inflater with attach set to false so the root takes layout
     * params from it. If attachToParent is true and parent is null, parent.addView throws a
     * NullPointerException.
     */
    public static WaitRestartBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wait_restart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run bt_restart, iv_1, tv_1, tv_2, each nested in the previous null check. For
     * example, if tv_1 is missing, id is R.id.tv_1 at the throw and tv_2 is never looked up.
     */
    public static WaitRestartBinding bind(View rootView) {

        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.bt_restart;
        final Button btnRestart = (Button) ViewBindings.findChildViewById(rootView, R.id.bt_restart);
        if(btnRestart != null){
            id = R.id.iv_1;
            // The view with id iv_1 is the one exposed as ivIcon.
            final ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_1);
            if(ivIcon != null){
                id = R.id.tv_1;
                final TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_1);
                if(tv1 != null){
                    id = R.id.tv_2;
                    final TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_2);
                    if(tv2 != null){
                        // The cast to ConstraintLayout runs only after all four children are
                        // found, so a root of another type throws a ClassCastException here.
                        return new WaitRestartBinding((ConstraintLayout) rootView, btnRestart,
                                ivIcon, tv1, tv2);
                    }
                }
            }
        }
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)));
    }

}
