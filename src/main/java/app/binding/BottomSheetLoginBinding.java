/*
 * Gives typed access to the views of the activity_bottom_sheet_login layout, whose root is a
 * ConstraintLayout holding a NonSwipableViewPager. The two inflate overloads both lead to bind.
 * bind looks up five children in order and throws a NullPointerException naming the first one
 * missing. getRoot returns the ConstraintLayout passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.ui.custom.NonSwipableViewPager;
import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetLoginBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View emptyView;

    public final ImageView ivBack;

    public final NonSwipableViewPager loginViewPager;

    public final View viewBackground;

    /**
     * The clLvl argument is required by bind but not stored.
     */
    public BottomSheetLoginBinding(ConstraintLayout rootView, ConstraintLayout clLvl,
                                    View emptyView, ImageView ivBack, NonSwipableViewPager loginViewPager,
                                    View viewBackground) {

        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.loginViewPager = loginViewPager;
        this.viewBackground = viewBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's layout_
     * attributes are not applied until the caller adds the view somewhere.
     */
    public static BottomSheetLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent makes parent.addView throw a
     * NullPointerException.
     */
    public static BottomSheetLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bottom_sheet_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order cl_lvl, emptyView, iv_back, login_viewPager, view_background, each
     * inside the previous null check.
     */
    public static BottomSheetLoginBinding bind(View view1) {
        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.cl_lvl;
        final ConstraintLayout clLvl = (ConstraintLayout) ViewBindings.findChildViewById(view1, R.id.cl_lvl);
        if(clLvl != null){
            id = R.id.emptyView;
            final View emptyView = ViewBindings.findChildViewById(view1, R.id.emptyView);
            if(emptyView != null){
                id = R.id.iv_back;
                final ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view1, R.id.iv_back);
                if(ivBack != null){

                    id = R.id.login_viewPager;
                    // If the view with this id is not a NonSwipableViewPager, the cast throws a
                    // ClassCastException before the null check.
                    final NonSwipableViewPager loginViewPager = (NonSwipableViewPager) ViewBindings.findChildViewById(view1, R.id.login_viewPager);
                    if(loginViewPager != null){
                        id = R.id.view_background;
                        final View viewBackground = ViewBindings.findChildViewById(view1, R.id.view_background);
                        if(viewBackground != null){

                            // view1 is cast to ConstraintLayout only here, after all five children
                            // are found.
                            return new BottomSheetLoginBinding((ConstraintLayout) view1, clLvl, emptyView,
                                    ivBack, loginViewPager, viewBackground);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                view1.getResources().getResourceName(id)));
    }

}
