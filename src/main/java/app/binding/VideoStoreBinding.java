/*
 * Binds the course store layout, fragment_video_store, whose root is a FrameLayout. bind looks up
 * nine views by id and throws on the first one missing. It then casts each view to its widget
 * type, or wraps it in a nested binding for the help video button, the error layout and the bottom
 * video sheet. inflate only builds the tree first, attaching it by hand when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.hodor.lcvsw.R;

/** View binding of the course store (R.layout.fragment_video_store): search, help videos, tabs, pager, empty and error states. */
public final class VideoStoreBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final SearchView searchView;

    public final View viewHelpStore;

    public final LinearLayout layoutAppliedFilter;

    /**
     * The help video button is reached through its own nested binding over the view with id
     * btn_video.
     */
    public final HelpVideoViewBinding btnVideo;

    public final TabLayout tabLayout;

    public final ViewPager pager;

    public final View layoutEmptyTabs;

    public final LayoutStoreTabsErrorBinding layoutError;

    public final LayoutStoreBottomVideoBinding bottomSheetVideo;

    private VideoStoreBinding(FrameLayout rootView, SearchView searchView, View viewHelpStore,
                              LinearLayout layoutAppliedFilter, HelpVideoViewBinding btnVideo,
                              TabLayout tabLayout, ViewPager pager, View layoutEmptyTabs,
                              LayoutStoreTabsErrorBinding layoutError,
                              LayoutStoreBottomVideoBinding bottomSheetVideo) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.viewHelpStore = viewHelpStore;
        this.layoutAppliedFilter = layoutAppliedFilter;
        this.btnVideo = btnVideo;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.layoutEmptyTabs = layoutEmptyTabs;
        this.layoutError = layoutError;
        this.bottomSheetVideo = bottomSheetVideo;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of ids fixes what each index of views means below. Index 3 is btn_video and goes
     * to HelpVideoViewBinding.bind, index 5 is pager and is cast to ViewPager, and index 8 feeds
     * LayoutStoreBottomVideoBinding. Adding or moving an id without updating those indices would
     * cast or bind the wrong view.
     */
    public static VideoStoreBinding bind(View rootView) {
        int[] ids = {R.id.search_view, R.id.view_help_store, R.id.layout_applied_filter, R.id.btn_video,
                R.id.tab_layout, R.id.pager, R.id.layout_empty_tabs, R.id.layout_error, R.id.bottom_sheet_video};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // The first missing id throws NullPointerException naming its resource, and the views
            // found before it are dropped.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if the layout gives that id a different widget type,
        // for example a view that is not a TabLayout at tab_layout.
        return new VideoStoreBinding((FrameLayout) rootView, (SearchView) views[0], views[1], (LinearLayout) views[2],
                HelpVideoViewBinding.bind(views[3]), (TabLayout) views[4], (ViewPager) views[5], views[6],
                LayoutStoreTabsErrorBinding.bind(views[7]), LayoutStoreBottomVideoBinding.bind(views[8]));
    }
}
