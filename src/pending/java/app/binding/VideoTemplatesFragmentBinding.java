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

/**
 * Data-binding holder for the video templates fragment layout. Only views the fragment reads are
 * kept as fields; the header title and empty title passed to the constructor are not stored.
 */
public abstract class VideoTemplatesFragmentBinding extends ViewDataBinding {
  public final StateLayoutBinding stateLayout;

  public final HeaderLayoutBinding headerLayout;

  public final RecyclerView templatesList;

  public final RecyclerView categoryList;

  public final SwipeRefreshLayout refreshLayout;

  public final View emptyView;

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

  /**
   * Uses the process-wide default binding component, so callers need not pass one.
   */
  public static VideoTemplatesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTemplatesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflation and view lookup happen in the library, which picks the concrete binding class for
    // this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_templates_fragment, root, attachToRoot, component);
  }
}
