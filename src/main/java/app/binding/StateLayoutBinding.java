/*
 * Resolves a card's header container, its icon and two header texts from an existing root view.
 * bind is the only entry point: the caller supplies the root, and bind resolves the four children
 * through RequiredViews before constructing the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of the "your videos" card of the video templates screen: the coloured header
 * with its icon and two texts, bound from the card's root view.
 */
public final class StateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerEventsLayout;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventHeader;

  @NonNull
  public final TextView eventHeaderSub;

  private StateLayoutBinding(@NonNull View rootView, @NonNull View headerEventsLayout,
      @NonNull ImageView eventIcon, @NonNull TextView eventHeader,
      @NonNull TextView eventHeaderSub) {
    this.rootView = rootView;
    this.headerEventsLayout = headerEventsLayout;
    this.eventIcon = eventIcon;
    this.eventHeader = eventHeader;
    this.eventHeaderSub = eventHeaderSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    // Arguments are resolved left to right, so a missing header_events_layout is reported before
    // any of the others. The root is kept as a plain View, so no root type is required. Each
    // child's class is checked against its constructor parameter.
    return new StateLayoutBinding(rootView,
        RequiredViews.find(rootView, R.id.header_events_layout),
        RequiredViews.find(rootView, R.id.event_icon),
        RequiredViews.find(rootView, R.id.event_header),
        RequiredViews.find(rootView, R.id.event_header_sub));
  }
}
