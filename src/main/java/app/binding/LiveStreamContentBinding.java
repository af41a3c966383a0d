/*
 * Binds the live-stream content screen by looking up fourteen views in the constructor and storing
 * them as public final fields. inflate builds the layout and passes it to bind, which only casts
 * the root and calls the constructor. Nothing here checks the lookups. Any field whose id the
 * layout lacks is therefore null, and callers reading that field must allow for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import co.valmera.app.R;

/**
 * The views of live_stream_content: the searchable list of live classes and recordings, its
 * placeholder with the credits note and retry button, and the start-live button.
 */
public final class LiveStreamContentBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final SwipeRefreshLayout srLiveStreams;
    public final LinearLayout layoutLiveClasses;
    public final LinearLayout llSearch;
    public final SearchView searchView;
    public final ImageView ivSearch;
    public final View opCover;
    public final TextView tvTotalStreams;
    public final RecyclerView rvLiveClasses;
    public final LinearLayout llPlaceholder;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView textInfo;
    public final Button btnRetry;
    public final FloatingActionButton startLive;

    /**
     * Every lookup happens once, here, so later changes to the view tree are not reflected in
     * these fields.
     */
    private LiveStreamContentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.srLiveStreams = rootView.findViewById(R.id.sr_live_streams);
        this.layoutLiveClasses = rootView.findViewById(R.id.layout_live_classes);
        this.llSearch = rootView.findViewById(R.id.ll_search);
        this.searchView = rootView.findViewById(R.id.search_view);
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.opCover = rootView.findViewById(R.id.op_cover);
        this.tvTotalStreams = rootView.findViewById(R.id.tv_total_streams);
        this.rvLiveClasses = rootView.findViewById(R.id.rv_live_classes);
        this.llPlaceholder = rootView.findViewById(R.id.ll_placeholder);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.textInfo = rootView.findViewById(R.id.text_info);
        this.btnRetry = rootView.findViewById(R.id.btn_retry);
        this.startLive = rootView.findViewById(R.id.start_live);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent is given to the inflater only for the root's LayoutParams. Attaching happens through
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static LiveStreamContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_stream_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Adds no missing-view exception; the only failure this method brings is a ClassCastException
     * when rootView is not a FrameLayout.
     */
    public static LiveStreamContentBinding bind(View rootView) {
        return new LiveStreamContentBinding((FrameLayout) rootView);
    }
}
