/*
 * Gives typed access to the title and value text views of one variable input row from
 * R.layout.item_variable_input. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds each view by id and throws a NullPointerException naming the first id it cannot
 * find.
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
 * View binding of R.layout.item_variable_input: a video template variable with its title and value.
 */
public final class ItemVariableInputBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the bound view itself, cast to LinearLayout in bind.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvFieldTitle;

    @NonNull
    public final android.widget.TextView tvFieldValue;

    private ItemVariableInputBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvFieldTitle, @NonNull android.widget.TextView tvFieldValue) {
        this.rootView = rootView;
        this.tvFieldTitle = tvFieldTitle;
        this.tvFieldValue = tvFieldValue;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVariableInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVariableInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root even when a parent is given. The
        // parent only shapes its layout params, and the optional addView below then attaches it.
        View root = inflater.inflate(R.layout.item_variable_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVariableInputBinding bind(@NonNull View rootView) {
        // The title is checked before the value, so if both are missing the message names
        // tv_field_title.
        android.widget.TextView tvFieldTitle = rootView.findViewById(R.id.tv_field_title);
        if (tvFieldTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_field_title));
        }
        android.widget.TextView tvFieldValue = rootView.findViewById(R.id.tv_field_value);
        if (tvFieldValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_field_value));
        }
        return new ItemVariableInputBinding((android.widget.LinearLayout) rootView, tvFieldTitle, tvFieldValue);
    }
}
