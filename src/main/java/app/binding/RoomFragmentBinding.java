/*
 * Holds the views of the people tab of a live class and, separately, a room view model and
 * lifecycle owner for the screen that uses them. inflate creates the tree and calls bind. bind
 * resolves eight required children through RequiredViews and passes them straight to the private
 * constructor. The view model and lifecycle owner start null and change only through their
 * setters. Nothing in the class reads them apart from the getters, so setting them does not update
 * any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;
import viewmodels.LiveSessionRoomViewModel;

/**
 * View binding of R.layout.room_fragment, the people tab of a live class: the participant count,
 * the search field with its clear button and no-result panel, the participant list, the empty
 * panel and the leave button. The room view model and lifecycle owner are kept for the screen.
 */
public final class RoomFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchText;

  @NonNull
  public final View llNoSearchResult;

  @NonNull
  public final TextView tvNoResultDesc;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final View liveClassEmptyChatLayout;

  @NonNull
  public final View btnLeave;

  /**
   * Null until setViewModel is called; callers must handle null from getViewModel.
   */
  @Nullable
  private LiveSessionRoomViewModel viewModel;

  /**
   * Stored for the screen that uses it. It does not drive any observation inside this class.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  private RoomFragmentBinding(@NonNull View rootView, @NonNull TextView tvPeopleCount,
      @NonNull EditText etSearch, @NonNull ImageView ivClearSearchText,
      @NonNull View llNoSearchResult, @NonNull TextView tvNoResultDesc,
      @NonNull RecyclerView rvParticipants, @NonNull View liveClassEmptyChatLayout,
      @NonNull View btnLeave) {
    this.rootView = rootView;
    this.tvPeopleCount = tvPeopleCount;
    this.etSearch = etSearch;
    this.ivClearSearchText = ivClearSearchText;
    this.llNoSearchResult = llNoSearchResult;
    this.tvNoResultDesc = tvNoResultDesc;
    this.rvParticipants = rvParticipants;
    this.liveClassEmptyChatLayout = liveClassEmptyChatLayout;
    this.btnLeave = btnLeave;
  }

  @Nullable
  public LiveSessionRoomViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Only replaces the reference. Passing null clears it, and no view is refreshed.
   */
  public void setViewModel(@Nullable LiveSessionRoomViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the fragment layout itself; the parent
    // only supplies layout params. Attaching happens below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right, so the first missing id in this list is the one
    // reported. Each find call's type comes from the matching constructor parameter, so a view of
    // the wrong class fails with ClassCastException. The root stays a plain View, so any root type
    // is accepted.
    return new RoomFragmentBinding(rootView,
        RequiredViews.find(rootView, R.id.tv_people_count),
        RequiredViews.find(rootView, R.id.et_search),
        RequiredViews.find(rootView, R.id.iv_clear_search_text),
        RequiredViews.find(rootView, R.id.ll_no_search_result),
        RequiredViews.find(rootView, R.id.tv_no_result_desc),
        RequiredViews.find(rootView, R.id.rv_participants),
        RequiredViews.find(rootView, R.id.live_class_empty_chat_layout),
        RequiredViews.find(rootView, R.id.btn_leave));
  }
}
