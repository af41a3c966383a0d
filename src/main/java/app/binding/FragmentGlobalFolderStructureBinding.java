/*
 * Lets the folder-picker screen reach its views through typed fields. The search bar's three views
 * are grouped into SearchLayout and the empty state's two into EmptyStateLayout. inflate builds
 * R.layout.fragment_global_folder_structure and passes the root to bind. bind resolves every ID
 * through RequiredViews.find and assembles both groups before building the outer binding. There is
 * no one-argument inflate, so callers always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.fragment_global_folder_structure, the live-class folder picker: a
 * header with back button and folder count, a search bar, the folder list with its select button,
 * and an empty state.
 */
public final class FragmentGlobalFolderStructureBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView folderCountText;

  /**
   * A group object rather than a View: its container and its child views are separate fields.
   */
  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View contentGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  private FragmentGlobalFolderStructureBinding(@NonNull View rootView,
      @NonNull ImageView backButton, @NonNull TextView folderCountText,
      @NonNull SearchLayout searchLayout, @NonNull View divider, @NonNull View contentGroup,
      @NonNull RecyclerView recyclerView, @NonNull Button selectButton,
      @NonNull EmptyStateLayout emptyStateLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.folderCountText = folderCountText;
    this.searchLayout = searchLayout;
    this.divider = divider;
    this.contentGroup = contentGroup;
    this.recyclerView = recyclerView;
    this.selectButton = selectButton;
    this.emptyStateLayout = emptyStateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalFolderStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_global_folder_structure, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalFolderStructureBinding bind(@NonNull View rootView) {
    // The two group containers are found first and kept in locals; their child views are then
    // looked up from rootView itself, not from inside these containers.
    View search = RequiredViews.find(rootView, R.id.search_container);
    View empty = RequiredViews.find(rootView, R.id.empty_state_container);
    // Java evaluates arguments left to right, so after the two containers the lookups run in the
    // order written here.
    return new FragmentGlobalFolderStructureBinding(rootView,
        RequiredViews.find(rootView, R.id.back_button),
        RequiredViews.find(rootView, R.id.folder_count_text),
        new SearchLayout(search, RequiredViews.find(rootView, R.id.search_edit_text),
            RequiredViews.find(rootView, R.id.clear_search_button)),
        RequiredViews.find(rootView, R.id.divider),
        RequiredViews.find(rootView, R.id.content_group),
        RequiredViews.find(rootView, R.id.recycler_view),
        RequiredViews.find(rootView, R.id.select_button),
        new EmptyStateLayout(empty, RequiredViews.find(rootView, R.id.empty_state_text)));
  }

  /** The search bar: its container, the query field and the clear button. */
  public static final class SearchLayout {
    @NonNull
    public final View searchContainer;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView clearSearchButton;

    /**
     * Package-private, so only code in app.binding, such as bind, creates these groups.
     */
    SearchLayout(@NonNull View searchContainer, @NonNull EditText searchEditText,
        @NonNull ImageView clearSearchButton) {
      this.searchContainer = searchContainer;
      this.searchEditText = searchEditText;
      this.clearSearchButton = clearSearchButton;
    }
  }

  /** The empty state: its container and message. */
  public static final class EmptyStateLayout {
    @NonNull
    public final View emptyStateContainer;

    @NonNull
    public final TextView emptyStateText;

    /**
     * Package-private like SearchLayout; bind builds it from the container and the message view.
     */
    EmptyStateLayout(@NonNull View emptyStateContainer, @NonNull TextView emptyStateText) {
      this.emptyStateContainer = emptyStateContainer;
      this.emptyStateText = emptyStateText;
    }
  }
}
