/*
 * Maps the views of the home screen's drawer layout onto typed fields, so an activity can reach
 * them without repeated lookups. The inflate overloads build the views and pass the root to bind.
 * bind finds each required child by id and wraps three subtrees in their own binding classes. It
 * then either returns a fully populated instance or throws, naming the first id it could not find.
 * Every field is final and set once in the constructor, so a binding does not change after bind
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.NonSwipableViewPager;
import co.hodor.lcvsw.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class HomeActivityBinding implements ViewBinding {
  /**
   * This is the inflated layout's root. bind casts it to DrawerLayout, so the layout's outermost
   * element must be a DrawerLayout.
   */
  public final DrawerLayout rootView;

  public final BottomNavigationView bottomNav;

  public final FixedCardBinding cardLayout;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both parameters.
   */
  public final DrawerLayout drawerLayout;

  public final LinearLayout dynamicIconLayout;

  public final FloatingActionButton fabHome;

  public final ImageView notificationIcon;

  public final ImageView searchIcon;

  public final CommonDrawerBinding commonDrawer;

  public final RetryLayoutBinding retryLayout;

  public final SearchView searchView;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView searchHintText;

  public final NonSwipableViewPager viewPager;

  public HomeActivityBinding(DrawerLayout rootView,
      BottomNavigationView bottomNav, FixedCardBinding cardLayout,
      DrawerLayout drawerLayout, LinearLayout dynamicIconLayout,
      FloatingActionButton fabHome, ImageView notificationIcon,
      ImageView searchIcon, CommonDrawerBinding commonDrawer,
      LinearLayout llNew, RetryLayoutBinding retryLayout,
      RelativeLayout rlBottomView, SearchView searchView,
      TabLayout tabLayout, Toolbar toolbar,
      TextView tvNew, TextView searchHintText,
      NonSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.cardLayout = cardLayout;
    this.drawerLayout = drawerLayout;
    this.dynamicIconLayout = dynamicIconLayout;
    this.fabHome = fabHome;
    this.notificationIcon = notificationIcon;
    this.searchIcon = searchIcon;
    this.commonDrawer = commonDrawer;
    this.retryLayout = retryLayout;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.searchHintText = searchHintText;
    this.viewPager = viewPager;
  }

  /**
   * Declaring DrawerLayout instead of View narrows the ViewBinding interface's return type, so
   * callers need no cast to use drawer methods.
   */
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static HomeActivityBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static HomeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachment is always false so
    // inflate returns the layout's own root rather than the parent. Attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivityBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. A
    // successful pass returns from inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      // Each lookup assigns id before searching, so when a lookup fails id still holds that view's
      // id for the error message. findChildViewById returns null when no descendant of rootView
      // has the id.
      id = R.id.bottom_view;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.cl_fixed_card;
      View clFixedCard = ViewBindings.findChildViewById(rootView, id);
      if (clFixedCard == null) {
        break missingId;
      }
      // The found card view is bound by its own binding class.
      FixedCardBinding cardLayout = FixedCardBinding.bind(clFixedCard);

      // No lookup is needed here because the root itself is the drawer. The cast throws
      // ClassCastException if the inflated root is some other type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.dynamicIcon;
      LinearLayout dynamicIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicIconLayout == null) {
        break missingId;
      }

      id = R.id.fab_home;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = R.id.iv_notification_panel;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_home;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_common_drawer;
      View llCommonDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llCommonDrawer == null) {
        break missingId;
      }
      CommonDrawerBinding commonDrawer = CommonDrawerBinding.bind(llCommonDrawer);

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_retry_layout_new;
      View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (llRetryLayoutNew == null) {
        break missingId;
      }
      RetryLayoutBinding retryLayout = RetryLayoutBinding.bind(llRetryLayoutNew);

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.search_view_home;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout_home;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_search_home;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      NonSwipableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView parameter.
      return new HomeActivityBinding((DrawerLayout) rootView, bottomNav, cardLayout, drawerLayout,
          dynamicIconLayout, fabHome, notificationIcon, searchIcon, commonDrawer, llNew,
          retryLayout, rlBottomView, searchView, tabLayout, toolbar, tvNew, searchHintText,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tab layout is reported as tab_layout_home rather than a bare number. Lookups stop at
    // the first missing view, so only one id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a missing view must catch NullPointerException, not a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
