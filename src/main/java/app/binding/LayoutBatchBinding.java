/*
 * Collects the views of R.layout.layout_batch: a header with the batch count and search controls,
 * a guide card, a sort control, a RecyclerView, an empty state with its texts and action button,
 * and two help video buttons. bind resolves plain views by id. For the two included help layouts,
 * it first finds the included root and then hands it to HelpVideoButtonBinding.bind, so those two
 * fields are nested bindings rather than views. Any missing id stops binding with a
 * NullPointerException naming that id, and ids are resolved in field order.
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
 * View binding of R.layout.layout_batch: the batches list with its count, search, sort, empty state, guest card and help video buttons.
 */
public final class LayoutBatchBinding implements ViewBinding {
    /**
     * Root of the layout: the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout infoLayout;

    @NonNull
    public final android.widget.TextView tvTotalBatchesCount;

    @NonNull
    public final android.widget.ImageView searchIcon;

    /**
     * This is the AndroidX appcompat SearchView, not android.widget.SearchView. The layout must
     * use the same class, or the assignment from findViewById fails with ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    @NonNull
    public final android.widget.LinearLayout updateGuideCard;

    @NonNull
    public final android.widget.TextView updateGuide;

    @NonNull
    public final android.widget.LinearLayout sortContainer;

    @NonNull
    public final android.widget.LinearLayout sortButton;

    @NonNull
    public final android.widget.TextView sortTV;

    /**
     * Nested binding built from the view with id center_help_layout. The help button's own views
     * are reached through this object rather than by id from this root.
     */
    @NonNull
    public final app.binding.HelpVideoButtonBinding centerHelpLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBatches;

    @NonNull
    public final android.widget.LinearLayout llNoBatches;

    @NonNull
    public final android.widget.TextView tvNoResultsFound;

    @NonNull
    public final android.widget.TextView tvNoBatchInfo;

    @NonNull
    public final android.widget.Button actionButton;

    /**
     * Second nested help binding, built from bottom_help_layout. It is a separate instance from
     * centerHelpLayout, although both use the same binding class.
     */
    @NonNull
    public final app.binding.HelpVideoButtonBinding bottomHelpLayout;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private LayoutBatchBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout infoLayout, @NonNull android.widget.TextView tvTotalBatchesCount, @NonNull android.widget.ImageView searchIcon, @NonNull androidx.appcompat.widget.SearchView searchView, @NonNull android.widget.LinearLayout updateGuideCard, @NonNull android.widget.TextView updateGuide, @NonNull android.widget.LinearLayout sortContainer, @NonNull android.widget.LinearLayout sortButton, @NonNull android.widget.TextView sortTV, @NonNull app.binding.HelpVideoButtonBinding centerHelpLayout, @NonNull androidx.recyclerview.widget.RecyclerView rvBatches, @NonNull android.widget.LinearLayout llNoBatches, @NonNull android.widget.TextView tvNoResultsFound, @NonNull android.widget.TextView tvNoBatchInfo, @NonNull android.widget.Button actionButton, @NonNull app.binding.HelpVideoButtonBinding bottomHelpLayout) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.tvTotalBatchesCount = tvTotalBatchesCount;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
        this.updateGuideCard = updateGuideCard;
        this.updateGuide = updateGuide;
        this.sortContainer = sortContainer;
        this.sortButton = sortButton;
        this.sortTV = sortTV;
        this.centerHelpLayout = centerHelpLayout;
        this.rvBatches = rvBatches;
        this.llNoBatches = llNoBatches;
        this.tvNoResultsFound = tvNoResultsFound;
        this.tvNoBatchInfo = tvNoBatchInfo;
        this.actionButton = actionButton;
        this.bottomHelpLayout = bottomHelpLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: no parent is used, so the root gets no parent layout params and the
     * caller attaches it later.
     */
    @NonNull
    public static LayoutBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout root itself. With true it would return
        // parent, and the LinearLayout cast in bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.layout_batch, parent, false);
        // attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBatchBinding bind(@NonNull View rootView) {
        // Each lookup has its own null check, so the exception names exactly the first id absent
        // from the layout. For example, if sort_button were removed while info_layout through
        // sort_container remain, the message would name sort_button.
        android.widget.LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.info_layout));
        }
        android.widget.TextView tvTotalBatchesCount = rootView.findViewById(R.id.tv_total_batches_count);
        if (tvTotalBatchesCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_batches_count));
        }
        android.widget.ImageView searchIcon = rootView.findViewById(R.id.search_icon);
        if (searchIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_icon));
        }
        androidx.appcompat.widget.SearchView searchView = rootView.findViewById(R.id.search_view);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_view));
        }
        android.widget.LinearLayout updateGuideCard = rootView.findViewById(R.id.update_guide_card);
        if (updateGuideCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_guide_card));
        }
        android.widget.TextView updateGuide = rootView.findViewById(R.id.update_guide);
        if (updateGuide == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.update_guide));
        }
        android.widget.LinearLayout sortContainer = rootView.findViewById(R.id.sort_container);
        if (sortContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sort_container));
        }
        android.widget.LinearLayout sortButton = rootView.findViewById(R.id.sort_button);
        if (sortButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sort_button));
        }
        android.widget.TextView sortTV = rootView.findViewById(R.id.sortTV);
        if (sortTV == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sortTV));
        }
        // The include is first fetched as a plain View and null-checked, so a missing include is
        // reported by its own id before HelpVideoButtonBinding.bind ever sees it.
        View centerHelpLayoutView = rootView.findViewById(R.id.center_help_layout);
        if (centerHelpLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.center_help_layout));
        }
        // Any exception thrown inside HelpVideoButtonBinding.bind propagates from here, before
        // rv_batches and the remaining ids are looked up.
        app.binding.HelpVideoButtonBinding centerHelpLayout = app.binding.HelpVideoButtonBinding.bind(centerHelpLayoutView);
        androidx.recyclerview.widget.RecyclerView rvBatches = rootView.findViewById(R.id.rv_batches);
        if (rvBatches == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_batches));
        }
        android.widget.LinearLayout llNoBatches = rootView.findViewById(R.id.ll_no_batches);
        if (llNoBatches == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_no_batches));
        }
        android.widget.TextView tvNoResultsFound = rootView.findViewById(R.id.tv_no_results_found);
        if (tvNoResultsFound == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_no_results_found));
        }
        android.widget.TextView tvNoBatchInfo = rootView.findViewById(R.id.tv_no_batch_info);
        if (tvNoBatchInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_no_batch_info));
        }
        android.widget.Button actionButton = rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        // The bottom include is checked the same way as the center one, after the action button.
        View bottomHelpLayoutView = rootView.findViewById(R.id.bottom_help_layout);
        if (bottomHelpLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_help_layout));
        }
        app.binding.HelpVideoButtonBinding bottomHelpLayout = app.binding.HelpVideoButtonBinding.bind(bottomHelpLayoutView);
        // Argument order must match the constructor's parameter list. Several arguments share a
        // type, such as the LinearLayouts and TextViews, so swapping two of them would still
        // compile but bind the wrong views.
        return new LayoutBatchBinding((android.widget.LinearLayout) rootView, infoLayout, tvTotalBatchesCount, searchIcon, searchView, updateGuideCard, updateGuide, sortContainer, sortButton, sortTV, centerHelpLayout, rvBatches, llNoBatches, tvNoResultsFound, tvNoBatchInfo, actionButton, bottomHelpLayout);
    }
}
