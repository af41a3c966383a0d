/*
 * Lets the user profile screen reach its picture, edit image, name, tab strip, pager and floating
 * action button through typed fields. inflate builds R.layout.fragment_user_profile and passes the
 * root to bind. bind finds the six views in field order with ViewBindings.findChildViewById and
 * throws on the first one absent, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.fragment_user_profile: the user's picture and name above the profile's tabs, and the add-batch button.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another root type throws
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView ediProfilePicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FloatingActionButton fab;

  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView profilePicture, @NonNull ImageView ediProfilePicture, @NonNull TextView tvName, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.ediProfilePicture = ediProfilePicture;
    this.tvName = tvName;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Searches only below the root, never the root itself. For example, if R.id.tab_layout is
    // missing, the first three views were found, view_pager and fab are never looked up, and the
    // message names tab_layout.
    ImageView profilePicture = ViewBindings.findChildViewById(rootView, R.id.profilePicture);
    if (profilePicture == null) {
      throw missing(rootView, R.id.profilePicture);
    }
    ImageView ediProfilePicture = ViewBindings.findChildViewById(rootView, R.id.ediProfilePicture);
    if (ediProfilePicture == null) {
      throw missing(rootView, R.id.ediProfilePicture);
    }
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      throw missing(rootView, R.id.tv_name);
    }
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    if (tabLayout == null) {
      throw missing(rootView, R.id.tab_layout);
    }
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw missing(rootView, R.id.view_pager);
    }
    FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
    if (fab == null) {
      throw missing(rootView, R.id.fab);
    }
    // Reached only after all six views have been found.
    return new FragmentUserProfileBinding((CoordinatorLayout) rootView, profilePicture, ediProfilePicture, tvName, tabLayout, viewPager, fab);
  }

  /**
   * Returns rather than throws, so each call site reads throw missing(...) and the compiler sees
   * those branches end.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
