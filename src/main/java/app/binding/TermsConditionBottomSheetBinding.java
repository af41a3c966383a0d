/*
 * Gives typed access to the views of the bottomsheet_terms_condition layout, whose root is a
 * LinearLayout with a heading, subheading, description and two text actions. inflate builds the
 * layout and passes its root to bind. bind casts the root first, then looks up six children in
 * order, and throws a NullPointerException naming the first one missing. getRoot returns the cast
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsConditionBottomSheetBinding implements ViewBinding {

    /**
     * The same object as the view given to bind, already cast to LinearLayout.
     */
    public final LinearLayout rootView;
    public final TextView tvCancel;

    public final TextView tvDesc;

    public final TextView tvHeading;

    public final TextView tvSubHeading;

    public final TextView tvUpdate;

    /**
     * The bcTerms and llBtns arguments are taken but not stored.
     */
    public TermsConditionBottomSheetBinding(LinearLayout rootView, LinearLayout bcTerms,
                                             LinearLayout llBtns, TextView tvCancel, TextView tvDesc,
                                             TextView tvHeading, TextView tvSubHeading, TextView tvUpdate) {

        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvSubHeading = tvSubHeading;
        this.tvUpdate = tvUpdate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is handed to the inflater with attach set to false so the root takes layout
     * params from it. If attachToParent is true and parent is null, parent.addView throws a
     * NullPointerException.
     */
    public static TermsConditionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_terms_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run ll_btns, tv_cancel, tv_desc, tv_heading, tv_sub_heading, tv_update, each nested
     * in the previous null check. For example, if tv_heading is absent, id is R.id.tv_heading at
     * the throw.
     */
    public static TermsConditionBottomSheetBinding bind(View view1) {
        // Cast before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException even when every child exists.
        LinearLayout rootView = (LinearLayout) view1;
        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.ll_btns;
        final LinearLayout llBtns = (LinearLayout) ViewBindings.findChildViewById(view1, R.id.ll_btns);
        if(llBtns != null){
            id = R.id.tv_cancel;
            final TextView tvCancel = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_cancel);
            if(tvCancel != null){
                id = R.id.tv_desc;
                final TextView tvDesc = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_desc);
                if(tvDesc != null){
                    id = R.id.tv_heading;
                    final TextView tvHeading = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_heading);
                    if(tvHeading != null){
                        id = R.id.tv_sub_heading;
                        final TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_sub_heading);
                        if(tvSubHeading != null){
                            id = R.id.tv_update;
                            final TextView tvUpdate = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_update);
                            if(tvUpdate != null){
                                // The root is passed in both the rootView and bcTerms positions.
                                return new TermsConditionBottomSheetBinding(rootView,rootView,
                                        llBtns, tvCancel, tvDesc, tvHeading,
                                        tvSubHeading, tvUpdate);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that id into its full
        // name for the message.
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                view1.getResources().getResourceName(id)));
    }

}
