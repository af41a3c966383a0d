/*
 * Gives typed access to the views of the fragment_rate_your layout, whose root is a
 * ConstraintLayout with a submit text, a text input, a rating bar and an option-menu icon. inflate
 * builds the layout and passes its root to bind. bind requires six children and throws a
 * NullPointerException naming the first one missing. Only the root and the option-menu icon are
 * kept as fields, so the other views must be found by the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.hodor.lcvsw.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RateYourBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView ivOptionMenu;

    /**
     * All six child views are passed in, but only the root and the option-menu icon are stored.
     */
    public RateYourBinding(ConstraintLayout rootView, TextView bSubmit,
                            TextInputEditText editText, ImageView ivOptionMenu,
                            RatingBar ratingBar, TextInputLayout textContainer,
                            TextView tvOptionMenuName) {
        this.rootView = rootView;
        this.ivOptionMenu = ivOptionMenu;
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
    public static RateYourBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rate_your, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run bSubmit, editText, ivOptionMenu, ratingBar, textContainer, tvOptionMenuName,
     * each inside the previous null check. For example, if ratingBar is missing, id is
     * R.id.ratingBar at the throw, and the later two are never looked up. A view of the wrong type
     * at any id throws a ClassCastException before its null check.
     */
    public static RateYourBinding bind(View rootView) {

        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.bSubmit;
        final TextView bSubmit = (TextView) ViewBindings.findChildViewById(rootView, R.id.bSubmit);
        if(bSubmit != null){
            id = R.id.editText;
            // Must be a TextInputEditText from the Material library; a plain EditText at this id
            // fails the cast.
            final TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.editText);
            if(editText != null){
                id = R.id.ivOptionMenu;
                final ImageView ivOptionMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOptionMenu);
                if(ivOptionMenu != null){
                    id = R.id.ratingBar;
                    final RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
                    if(ratingBar != null){
                        id = R.id.textContainer;
                        final TextInputLayout textContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.textContainer);
                        if(textContainer != null){
                            id = R.id.tvOptionMenuName;
                            final TextView tvOptionMenuName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOptionMenuName);
                            if(tvOptionMenuName != null){
                                // The root is cast to ConstraintLayout only after all six children
                                // are found.
                                return new RateYourBinding((ConstraintLayout) rootView, bSubmit, editText,
                                        ivOptionMenu, ratingBar, textContainer, tvOptionMenuName);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)));
    }

}
