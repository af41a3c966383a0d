/*
 * Binds the portrait two-option message dialog to four text views under a LinearLayout root. It
 * looks up the same ids as NewCommonMessageDialogBinding, tv_message, tv_detail_message,
 * tv_left_option and tv_right_option, but against new_common_portrait_message_dialog. That layout
 * must therefore keep those ids for this binding to work. Every instance comes from bind, which
 * proves each view present before the private constructor stores them.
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
 * View binding of R.layout.new_common_portrait_message_dialog: the portrait message dialog: a message, an optional detail line and two options stacked.
 */
public final class NewCommonPortraitMessageDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvDetailMessage;

    @NonNull
    public final TextView tvLeftOption;

    @NonNull
    public final TextView tvRightOption;

    private NewCommonPortraitMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage, @NonNull TextView tvDetailMessage, @NonNull TextView tvLeftOption, @NonNull TextView tvRightOption) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvDetailMessage = tvDetailMessage;
        this.tvLeftOption = tvLeftOption;
        this.tvRightOption = tvRightOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCommonPortraitMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater builds no LayoutParams for the root and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCommonPortraitMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                boolean attachToParent) {
        // parent only shapes the root's LayoutParams here, and attaching is left to addView. That
        // call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.new_common_portrait_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCommonPortraitMessageDialogBinding bind(@NonNull View rootView) {
        // Lookups stop at the first missing view. If tv_left_option is absent, tvMessage and
        // tvDetailMessage are found, then the exception names tv_left_option, and tv_right_option
        // is never looked up.
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        TextView tvDetailMessage = rootView.findViewById(R.id.tv_detail_message);
        if (tvDetailMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_detail_message));
        }
        TextView tvLeftOption = rootView.findViewById(R.id.tv_left_option);
        if (tvLeftOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_left_option));
        }
        TextView tvRightOption = rootView.findViewById(R.id.tv_right_option);
        if (tvRightOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_right_option));
        }
        // The cast needs rootView to be a LinearLayout, or a ClassCastException follows once all
        // four lookups have passed.
        return new NewCommonPortraitMessageDialogBinding((LinearLayout) rootView, tvMessage, tvDetailMessage, tvLeftOption, tvRightOption);
    }
}
