/*
 * Collects the views of the fragment_content layout behind one object whose root is the
 * SwipeRefreshLayout. The constructor does every lookup with findViewById and no presence checks.
 * Any view absent from the layout leaves its field null instead of throwing. Two small nested
 * holders group the search bar and the error view, and their views are also looked up from the
 * whole tree. inflate builds the tree and passes it to bind, which only casts and constructs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import co.valmera.app.R;

/**
 * The views of fragment_content: the detail card of the shown video, the search bar, the content
 * list with its empty and error views, and the buy-now bar.
 */
public final class FragmentContentBinding implements ViewBinding {

    /** The error view: its container and message. */
    public static final class LayoutErrorBinding {
        /**
         * Either field is null if its id is absent from the layout. This holder has no root
         * accessor; callers reach the container as llError.
         */
        public final LinearLayout llError;
        public final TextView tvError;

        LayoutErrorBinding(LinearLayout llError, TextView tvError) {
            this.llError = llError;
            this.tvError = tvError;
        }
    }

    /** The search bar: its title and search field. */
    public static final class LayoutSearchBinding implements ViewBinding {
        /**
         * Found by the layout_search id, while its title and search field are searched from the
         * fragment's root, not from inside this container.
         */
        private final LinearLayout root;
        public final TextView tvSearchTitle;
        public final SearchView searchView;

        LayoutSearchBinding(LinearLayout root, TextView tvSearchTitle, SearchView searchView) {
            this.root = root;
            this.tvSearchTitle = tvSearchTitle;
            this.searchView = searchView;
        }

        @Override
        public LinearLayout getRoot() {
            return root;
        }
    }

    /**
     * rootView and swipeRefreshLayout always point to the same view, because the root itself is
     * the refresh layout.
     */
    public final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppBarLayout appBarLayout;
    public final LinearLayout llContentDetail;
    public final ImageView ivThumbnail;
    public final TextView tvName;
    public final TextView tvEmblem;
    public final TextView tvTag;
    public final TextView tvDescription;
    public final TextView tvThreshold;
    public final LinearLayout llVideoCount;
    public final TextView tvVideoCount;
    public final LinearLayout llDuration;
    public final TextView tvDurationKey;
    public final ProgressBar pbWatchProgress;
    public final LinearLayout llPlay;
    public final ImageView ivPlay;
    public final TextView tvPlay;
    public final LayoutSearchBinding layoutSearch;
    public final RecyclerView rvContent;
    public final TextView llNoContent;
    public final LayoutErrorBinding layoutError;
    public final LinearLayout llBuyNow;
    public final Button btnBuyNow;

    /**
     * No lookup here is checked, so callers must allow for null fields if the layout lacks an id.
     * Each assignment casts to the field's type, so a view of another type under an id throws
     * ClassCastException.
     */
    private FragmentContentBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        this.swipeRefreshLayout = rootView;
        this.appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        this.llContentDetail = rootView.findViewById(R.id.ll_content_detail);
        this.ivThumbnail = rootView.findViewById(R.id.iv_thumbnail);
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.tvEmblem = rootView.findViewById(R.id.tv_emblem);
        this.tvTag = rootView.findViewById(R.id.tv_tag);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.tvThreshold = rootView.findViewById(R.id.tv_threshold);
        this.llVideoCount = rootView.findViewById(R.id.ll_video_count);
        this.tvVideoCount = rootView.findViewById(R.id.tv_video_count);
        this.llDuration = rootView.findViewById(R.id.ll_duration);
        this.tvDurationKey = rootView.findViewById(R.id.tv_duration_key);
        this.pbWatchProgress = rootView.findViewById(R.id.pb_watch_progress);
        this.llPlay = rootView.findViewById(R.id.ll_play);
        this.ivPlay = rootView.findViewById(R.id.iv_play);
        this.tvPlay = rootView.findViewById(R.id.tv_play);
        // The three search-bar views are resolved independently, so the holder can contain nulls
        // even when its container exists.
        this.layoutSearch = new LayoutSearchBinding(rootView.findViewById(R.id.layout_search),
                rootView.findViewById(R.id.tv_search_title), rootView.findViewById(R.id.search_view));
        this.rvContent = rootView.findViewById(R.id.rv_content);
        // The field type is TextView, so the view under ll_no_content must be a TextView or this
        // assignment throws ClassCastException.
        this.llNoContent = rootView.findViewById(R.id.ll_no_content);
        this.layoutError = new LayoutErrorBinding(rootView.findViewById(R.id.ll_error), rootView.findViewById(R.id.tv_error));
        this.llBuyNow = rootView.findViewById(R.id.ll_buy_now);
        this.btnBuyNow = rootView.findViewById(R.id.btn_buy_now);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the refresh layout. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException unless the tree's root is a SwipeRefreshLayout. Nothing
     * else is checked before the constructor runs.
     */
    public static FragmentContentBinding bind(View rootView) {
        return new FragmentContentBinding((SwipeRefreshLayout) rootView);
    }
}
