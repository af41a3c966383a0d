/*
 * Binds the views of the coupon student selection layout to typed fields. inflate creates the
 * layout and hands it to bind, and bind can also take a root that is already inflated. bind
 * requires eighteen child views, each found by id in a fixed order. The binding exposes twelve of
 * those children as fields, alongside the RelativeLayout root. If any required view is absent,
 * bind throws at once and names the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the same
 * view tree for its whole life.
 */
public final class CouponStudentSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final LinearLayout countSelectedLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Filled from the view whose id is imview1, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout selectStudentsTag;

  @NonNull
  public final TextView selectDeselectStudent;

  @NonNull
  public final TextView selectedStudents;

  @NonNull
  public final TextView titleEligible;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilter;

  /**
   * Takes every view bind found, in the same order bind looks them up, and assigns to fields only
   * the ones the class exposes.
   */
  public CouponStudentSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button, @NonNull CardView buttonContainer, @NonNull LinearLayout content,
      @NonNull LinearLayout countSelectedLayout, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView imageView, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llNotFound, @NonNull LinearLayout notEmptyContent,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout selectStudentsTag, @NonNull TextView selectDeselectStudent,
      @NonNull TextView selectedStudents, @NonNull LinearLayout studentSelectDescription,
      @NonNull TextView titleEligible, @NonNull Toolbar toolbar, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.countSelectedLayout = countSelectedLayout;
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.selectStudentsTag = selectStudentsTag;
    this.selectDeselectStudent = selectDeselectStudent;
    this.selectedStudents = selectedStudents;
    this.titleEligible = titleEligible;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
  }

  /**
   * Returns the RelativeLayout root cast in bind, the view a caller adds to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller then places the returned root.
   */
  @NonNull
  public static CouponStudentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponStudentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when attaching is wanted, so layout
    // params still come from parent while the add happens below; attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(co.hodor.lcvsw.R.layout.coupon_student_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static CouponStudentSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id is reassigned before each search so that, after a break, it holds the id of the first
    // view whose lookup returned null; later ids in the list are never checked in that case.
    missingId: {
      id = R.id.button;
      // A view found under this id but of another class fails the assignment with
      // ClassCastException, not with the missing-view error below.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.countSelectedLayout;
      LinearLayout countSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (countSelectedLayout == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.imview1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.ll_not_found;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.notEmptyContent;
      LinearLayout notEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyContent == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.selectStudentsTag;
      RelativeLayout selectStudentsTag = ViewBindings.findChildViewById(rootView, id);
      if (selectStudentsTag == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.selectdeselectStudent;
      TextView selectDeselectStudent = ViewBindings.findChildViewById(rootView, id);
      if (selectDeselectStudent == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.selectedStudents;
      TextView selectedStudents = ViewBindings.findChildViewById(rootView, id);
      if (selectedStudents == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.studentSelectDescription;
      LinearLayout studentSelectDescription = ViewBindings.findChildViewById(rootView, id);
      if (studentSelectDescription == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.title_eligible;
      TextView titleEligible = ViewBindings.findChildViewById(rootView, id);
      if (titleEligible == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.hodor.lcvsw.R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new CouponStudentSelectionBinding((RelativeLayout) rootView, button, buttonContainer,
          content, countSelectedLayout, etSearch, imageView, ivSearch, llNotFound, notEmptyContent,
          recyclerView, searchLayout, selectStudentsTag, selectDeselectStudent, selectedStudents,
          studentSelectDescription, titleEligible, toolbar, tvFilter);
    }
    // Builds the error text from the resource name of the id left by the failed lookup, e.g. a
    // missing tvFilter reports the qualified name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
