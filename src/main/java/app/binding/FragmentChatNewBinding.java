/*
 * Binds the chat conversation layout, whose root is a SwipeRefreshLayout wrapping a search
 * container and a RecyclerView. inflate creates the layout and calls bind, which checks both
 * children by id before building the binding. The binding keeps the root and the list as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.hodor.lcvsw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatNewBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvConversation;

  /**
   * Receives the root twice, once as rootView and once as refreshLayout, since bind passes the
   * same object for both.
   */
  public FragmentChatNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout layoutSearchContainer, @NonNull RecyclerView rvConversation,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from parent; attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_chat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // The search container is looked up first, so if both children are missing the error names
    // layout_search_container.
    missingId: {
      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no id lookup is needed; the cast throws
      // ClassCastException if the root is another type.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentChatNewBinding((SwipeRefreshLayout) rootView, layoutSearchContainer,
          rvConversation, swipeRefreshLayout);
    }
    // Names the id left by the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
