/*
 * Binds the notification_panel layout: a LinearLayout root holding an included help-video view, an
 * unread header with count and mark-all text, an empty-state block, and a SwipeRefreshLayout
 * around a RecyclerView. Both inflate overloads end in bind, which looks up each ID in a fixed
 * order and throws, naming the first missing one. The included help-video view is wrapped in its
 * own HelpVideoViewBinding instead of being kept as a raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.notification_panel: received, sent or scheduled notifications with the unread header and empty state.
 */
public final class NotificationPanelBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A nested binding, so its inner views are reached through its own fields instead of through
     * this class.
     */
    @NonNull
    public final app.binding.HelpVideoViewBinding helpVideoView;

    @NonNull
    public final android.widget.LinearLayout unreadContainer;

    @NonNull
    public final android.widget.TextView unreadCountText;

    @NonNull
    public final android.widget.TextView markAllReadText;

    /**
     * emptyState and swipeRefresh are both bound, so callers can toggle either one; nothing in
     * this class links their visibility.
     */
    @NonNull
    public final android.widget.LinearLayout emptyState;

    @NonNull
    public final android.widget.ImageView emptyImage;

    @NonNull
    public final android.widget.TextView emptyTitle;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Private; only bind calls it, with every argument already checked non-null.
     */
    private NotificationPanelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.binding.HelpVideoViewBinding helpVideoView, @NonNull android.widget.LinearLayout unreadContainer, @NonNull android.widget.TextView unreadCountText, @NonNull android.widget.TextView markAllReadText, @NonNull android.widget.LinearLayout emptyState, @NonNull android.widget.ImageView emptyImage, @NonNull android.widget.TextView emptyTitle, @NonNull android.widget.TextView emptyText, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.helpVideoView = helpVideoView;
        this.unreadContainer = unreadContainer;
        this.unreadCountText = unreadCountText;
        this.markAllReadText = markAllReadText;
        this.emptyState = emptyState;
        this.emptyImage = emptyImage;
        this.emptyTitle = emptyTitle;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, which leaves the root detached and
        // without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root that bind requires, not the
        // parent.
        View root = inflater.inflate(R.layout.notification_panel, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPanelBinding bind(@NonNull View rootView) {
        // Looked up as a plain View first, so a missing include is reported here, with this
        // layout's resource name, before HelpVideoViewBinding.bind runs.
        View helpVideoViewView = rootView.findViewById(R.id.help_video_view);
        if (helpVideoViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.help_video_view));
        }
        // The include is bound before the remaining lookups, so anything HelpVideoViewBinding.bind
        // raises surfaces ahead of the missing-ID checks for unread_container and the later views.
        app.binding.HelpVideoViewBinding helpVideoView = app.binding.HelpVideoViewBinding.bind(helpVideoViewView);
        // View.findViewById also checks the root itself. Each result is tested before the next
        // lookup, so if empty_state and swipe_refresh are both absent, the message names
        // empty_state.
        android.widget.LinearLayout unreadContainer = rootView.findViewById(R.id.unread_container);
        if (unreadContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.unread_container));
        }
        android.widget.TextView unreadCountText = rootView.findViewById(R.id.unread_count_text);
        if (unreadCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.unread_count_text));
        }
        android.widget.TextView markAllReadText = rootView.findViewById(R.id.mark_all_read_text);
        if (markAllReadText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mark_all_read_text));
        }
        android.widget.LinearLayout emptyState = rootView.findViewById(R.id.empty_state);
        if (emptyState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_state));
        }
        android.widget.ImageView emptyImage = rootView.findViewById(R.id.empty_image);
        if (emptyImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_image));
        }
        android.widget.TextView emptyTitle = rootView.findViewById(R.id.empty_title);
        if (emptyTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_title));
        }
        android.widget.TextView emptyText = rootView.findViewById(R.id.empty_text);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_text));
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
        }
        // Last check; construction proceeds only after all ten views have been found.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // Throws ClassCastException if the root is not a LinearLayout. The arguments must match
        // the constructor's order, where several parameters share a type.
        return new NotificationPanelBinding((android.widget.LinearLayout) rootView, helpVideoView, unreadContainer, unreadCountText, markAllReadText, emptyState, emptyImage, emptyTitle, emptyText, swipeRefresh, recyclerView);
    }
}
