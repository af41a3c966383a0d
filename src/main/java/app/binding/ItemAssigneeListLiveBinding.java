/*
 * Binds one row of an assignee list: a LinearLayout root with a profile image, a selection marker
 * and a name. inflate creates the row and calls bind. bind finds the three children by id and uses
 * the root itself as itemLayout. A missing child makes it throw with that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAssigneeListLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssigneeProfile;

  @NonNull
  public final ImageView ivAssigneeSelected;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvAssigneeName;

  /**
   * The constructor does no lookup; bind supplies the root twice, as rootView and as itemLayout.
   */
  public ItemAssigneeListLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAssigneeProfile, @NonNull ImageView ivAssigneeSelected,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvAssigneeName) {
    this.rootView = rootView;
    this.ivAssigneeProfile = ivAssigneeProfile;
    this.ivAssigneeSelected = ivAssigneeSelected;
    this.itemLayout = itemLayout;
    this.tvAssigneeName = tvAssigneeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssigneeListLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so row layout params come from parent; attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_assignee_list_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssigneeListLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id is set before each search so a break reports the first child not found; for example a
    // missing profile image is named even if the name text is missing too.
    missingId: {
      id = R.id.iv_assignee_profile;
      ImageView ivAssigneeProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAssigneeProfile == null) {
        break missingId;
      }

      id = R.id.iv_assignee_selected;
      ImageView ivAssigneeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAssigneeSelected == null) {
        break missingId;
      }

      // The root stands in for itemLayout with no id lookup, and this cast runs before the name
      // lookup, so a root of the wrong type throws ClassCastException even if tv_assignee_name is
      // absent.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_assignee_name;
      TextView tvAssigneeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssigneeName == null) {
        break missingId;
      }

      return new ItemAssigneeListLiveBinding((LinearLayout) rootView, ivAssigneeProfile,
          ivAssigneeSelected, itemLayout, tvAssigneeName);
    }
    // Reached only via a break; the id's resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
