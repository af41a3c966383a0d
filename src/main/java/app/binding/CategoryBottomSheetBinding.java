/*
 * Typed holder for the views of one bottom-sheet layout. The layout combines a category list, an
 * options list, a heading and subheading, back, apply and submit buttons, and a progress layout.
 * inflate builds the view tree and always routes through bind, which resolves eleven required
 * children and either returns a complete binding or throws, so no partly filled instance can
 * exist. The binding keeps no state beyond these view references; what is shown or hidden is left
 * to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.category_bottom_sheet, the layout shared by the chat category picker and
 * the customer feedback sheet.
 */
public final class CategoryBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout; only getRoot exposes it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Distinct from contentLayout: the two fields come from different ids, content_layout and
   * layout_content, so they must not be swapped.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * FrameLayout resolved from progress_layout; progressBar is looked up separately by its own id.
   */
  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private CategoryBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull Button btnApplyFilter,
      @NonNull Button btnSubmit,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout layoutContent,
      @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressLayout,
      @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvOptions,
      @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnApplyFilter = btnApplyFilter;
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rvCategories = rvCategories;
    this.rvOptions = rvOptions;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is not attached and takes no
   * LayoutParams from a container.
   */
  @NonNull
  public static CategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the sheet's own root. A given
    // parent still supplies LayoutParams. The manual addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.category_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven lookups run in a fixed order. For a layout lacking both rv_options and tv_heading, id
    // is still rv_options when the block is left, so only the earlier of the two is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_apply_filter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // All eleven views were found; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      return new CategoryBottomSheetBinding((LinearLayout) rootView, btnBack, btnApplyFilter, btnSubmit, contentLayout, layoutContent, progressBar, progressLayout, rvCategories, rvOptions, tvHeading, tvSubHeading);
    }
    // getResourceName yields the full name, such as one ending in id/btn_submit. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
