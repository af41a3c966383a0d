/*
 * Wraps an inflated or existing options-item view and looks up its two child views once, so
 * callers read llOptions and tvName as fields instead of searching the tree. inflate builds the
 * view from the layout and hands it to bind. bind checks each required id and then constructs the
 * binding, and the private constructor is reached only through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * Holds the views of layout_options_item: a FrameLayout root around the option's outlined box
 * (ll_options) and its name (tv_name).
 */
public final class LayoutOptionsItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final TextView tvName;

    private LayoutOptionsItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull LinearLayout llOptions, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llOptions = llOptions;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while inflating with false lets the parent supply LayoutParams for the
        // root without attaching it; the explicit addView below does the attaching. If
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_options_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionsItemBinding bind(@NonNull View rootView) {
        LinearLayout llOptions = rootView.findViewById(R.id.ll_options);
        if (llOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_options));
        }
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        return new LayoutOptionsItemBinding((android.widget.FrameLayout) rootView, llOptions, tvName);
    }
}
