/*
 * Describes the video templates fragment's views as a data binding with no bound variables. The
 * public inflate overload fetches the default binding component and passes it to the deprecated
 * overload. That overload inflates the layout, optionally attaches it, and builds the private Impl
 * subclass. Impl resolves each view by id through RequiredViews and turns the state and header
 * subtrees into their own bindings. It then hands everything to the abstract class's constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.hodor.lcvsw.R;

public abstract class VideoTemplatesFragmentBinding extends ViewDataBinding {
  public final StateLayoutBinding stateLayout;

  public final HeaderLayoutBinding headerLayout;

  public final RecyclerView templatesList;

  public final RecyclerView categoryList;

  public final SwipeRefreshLayout refreshLayout;

  public final View emptyView;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then keeps references to
   * the views that callers use through this binding.
   */
  public VideoTemplatesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayoutBinding stateLayout, TextView headerTitle, HeaderLayoutBinding headerLayout,
      RecyclerView templatesList, RecyclerView categoryList, TextView emptyTitle,
      SwipeRefreshLayout refreshLayout, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.headerLayout = headerLayout;
    this.templatesList = templatesList;
    this.categoryList = categoryList;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  public static VideoTemplatesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set through DataBindingUtil.setDefaultComponent,
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTemplatesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // No generated binder mapper exists in this build, so the views are looked up here.
    View view = inflater.inflate(R.layout.video_templates_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new Impl(component, view);
  }

  /**
   * The concrete binding of the layout: the views by id, and no bound variables.
   */
  private static final class Impl extends VideoTemplatesFragmentBinding {
    Impl(Object component, View root) {
      // A local field count of 0 tells ViewDataBinding there are no observable fields to track,
      // which matches onFieldChange always returning false.
      super(component, root, 0,
          StateLayoutBinding.bind(RequiredViews.find(root, R.id.state_layout)),
          RequiredViews.find(root, R.id.header_title),
          HeaderLayoutBinding.bind(RequiredViews.find(root, R.id.header_layout)),
          RequiredViews.find(root, R.id.templates_list),
          RequiredViews.find(root, R.id.category_list),
          RequiredViews.find(root, R.id.empty_title),
          RequiredViews.find(root, R.id.refresh_layout),
          RequiredViews.find(root, R.id.empty_view));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
      // Returning false tells callers the variable id was not handled, and this binding accepts no
      // variable id.
      return false;
    }

    @Override
    public boolean hasPendingBindings() {
      // With nothing bound, no work is ever waiting, so executePendingBindings has nothing to run.
      return false;
    }

    @Override
    public void invalidateAll() {
    }
  }
}
