/*
 * Gives typed access to the views of the fragment_courses_tab layout, whose root is a
 * SwipeRefreshLayout holding a course list, a sort header and a no-internet section. inflate
 * builds the layout and passes its root to bind. bind looks up each required child in order, wraps
 * the included no-internet view in its own binding, and throws a NullPointerException naming the
 * first child it cannot find. The root appears twice in the result, as rootView and as
 * swipeRefreshLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoursesTabBinding implements ViewBinding {

    /**
     * The same object as swipeRefreshLayout, because bind passes the cast root for both.
     */
    public final SwipeRefreshLayout rootView;

    public final View dotView;

    public final ImageView ivFilter;

    public final ImageView ivSortType;

    /**
     * A nested binding over the included no-internet layout, not a raw view; its children are
     * reached through this object.
     */
    public final NoInternetConnectionBinding layoutNoInternet;

    public final LinearLayout llHeader;

    public final LinearLayout llNoContent;

    public final RecyclerView rvCourses;

    /**
     * The same object as rootView, so refresh calls can go through either field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvCourseCount;

    public final TextView tvSortType;

    /**
     * The llSortType argument is required by bind but not stored.
     */
    public CoursesTabBinding(SwipeRefreshLayout rootView, View dotView,
                              ImageView ivFilter, ImageView ivSortType,
                              NoInternetConnectionBinding layoutNoInternet, LinearLayout llHeader,
                              LinearLayout llNoContent, LinearLayout llSortType,
                              RecyclerView rvCourses, SwipeRefreshLayout swipeRefreshLayout,
                              TextView tvCourseCount, TextView tvSortType) {
        this.rootView = rootView;
        this.dotView = dotView;
        this.ivFilter = ivFilter;
        this.ivSortType = ivSortType;
        this.layoutNoInternet = layoutNoInternet;
        this.llHeader = llHeader;
        this.llNoContent = llNoContent;
        this.rvCourses = rvCourses;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCourseCount = tvCourseCount;
        this.tvSortType = tvSortType;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }


    /**
     * Lookups run dot_view, iv_filter, iv_sortType, the no-internet include, ll_header,
     * ll_no_content, ll_sort_type, rv_courses, tv_course_count, tv_sort_type. Each sits inside the
     * previous null check, so the first missing child ends the search. For example, if
     * ll_sort_type is absent, id is R.id.ll_sort_type when control reaches the throw, and
     * rv_courses and the later views are never looked up.
     */
    public static CoursesTabBinding bind(View rootView) {

        // id of the child looked up last, named in the exception when it is missing
        int id = R.id.dot_view;
        final View dotView = ViewBindings.findChildViewById(rootView, R.id.dot_view);
        if(dotView != null){
            id = R.id.iv_filter;
            final ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_filter);
            if(ivFilter != null){
                id = R.id.iv_sortType;
                final ImageView ivSortType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sortType);
                if(ivSortType != null){
                    id = R.id.layout_no_internet_connection;
                    // The include is found as a plain view first, so a missing include is reported
                    // under layout_no_internet_connection before its inner views are checked.
                    final View layoutNoInternetView = ViewBindings.findChildViewById(rootView, R.id.layout_no_internet_connection);
                    if(layoutNoInternetView != null){
                        // NoInternetConnectionBinding.bind runs before the remaining lookups, so
                        // whatever it does on a malformed include happens before ll_header is
                        // checked.
                        NoInternetConnectionBinding layoutNoInternet =
                                NoInternetConnectionBinding.bind(layoutNoInternetView );
                        id = R.id.ll_header;
                        final LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_header);
                        if(llHeader != null){
                            id = R.id.ll_no_content;
                            final LinearLayout llNoContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_content);
                            if(llNoContent != null){
                                id = R.id.ll_sort_type;
                                final LinearLayout llSortType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_sort_type);
                                if(llSortType != null){
                                    id = R.id.rv_courses;
                                    final RecyclerView rvCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_courses);
                                    if(rvCourses != null){
                                        // No lookup is needed, since the root itself is the
                                        // SwipeRefreshLayout. The cast runs only after rv_courses
                                        // is found and throws a ClassCastException if the root is
                                        // another type.
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                                        id = R.id.tv_course_count;
                                        final TextView tvCourseCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_course_count);
                                        if(tvCourseCount != null){
                                            id = R.id.tv_sort_type;
                                            final TextView tvSortType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort_type);
                                            if(tvSortType != null){
                                                // The swipeRefreshLayout variable is passed for both
                                                // the root and the swipeRefreshLayout field.
                                                return new CoursesTabBinding(swipeRefreshLayout, dotView, ivFilter,
                                                        ivSortType, layoutNoInternet, llHeader, llNoContent, llSortType,
                                                        rvCourses, swipeRefreshLayout, tvCourseCount, tvSortType);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its package:type/entry name for the
        // message.
        throw new NullPointerException(String.format(
                "Missing required view with ID: %s",
                rootView.getResources().getResourceName(id)));
    }


    /**
     * The parent is handed to the inflater with attach set to false so the root takes layout
     * params from it. Adding the view is done separately, and it throws a NullPointerException if
     * attachToParent is true and parent is null.
     */
    public static CoursesTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_courses_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
