/*
 * Binds the poll panel by resolving ten required children in layout order and handing them to a
 * constructor that only stores them. A labeled block makes every failed lookup jump to one shared
 * throw, with id recording which lookup failed. inflate is the usual entry point, while bind also
 * serves a view tree built elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/** Binding for R.layout.polls: the live class poll panel, its header, the no-poll note, and the poll's status, timer, question and options. */
public final class PollsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout headerView;

  /**
   * Typed as plain View, so any view type at headerDivider fits without a cast.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout pollContainer;

  @NonNull
  public final TextView noPoll;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pollStatusTv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final RecyclerView optionsRv;

  private PollsBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout headerView, @NonNull View headerDivider, @NonNull LinearLayout pollContainer, @NonNull TextView noPoll, @NonNull LinearLayout mainLayout, @NonNull TextView pollStatusTv, @NonNull TextView timerTv, @NonNull TextView questionTv, @NonNull RecyclerView optionsRv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerView = headerView;
    this.headerDivider = headerDivider;
    this.pollContainer = pollContainer;
    this.noPoll = noPoll;
    this.mainLayout = mainLayout;
    this.pollStatusTv = pollStatusTv;
    this.timerTv = timerTv;
    this.questionTv = questionTv;
    this.optionsRv = optionsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true, the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollsBinding bind(@NonNull View rootView) {
    // Inside the block id always holds the ID just tried, so after a break it names the missing
    // view. For example, a missing timerTv leaves it at R.id.timerTv after seven earlier lookups
    // succeeded.
    int id;
    // Breaking out of missingId skips the return, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      // findChildViewById searches only the root's descendants, so the root's own ID is never
      // matched.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.pollContainer;
      LinearLayout pollContainer = ViewBindings.findChildViewById(rootView, id);
      if (pollContainer == null) {
        break missingId;
      }

      id = R.id.noPoll;
      TextView noPoll = ViewBindings.findChildViewById(rootView, id);
      if (noPoll == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pollStatusTv;
      TextView pollStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (pollStatusTv == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.optionsRv;
      RecyclerView optionsRv = ViewBindings.findChildViewById(rootView, id);
      if (optionsRv == null) {
        break missingId;
      }

      // Reached only with all ten views found; the root cast needs a FrameLayout, or it throws
      // ClassCastException.
      return new PollsBinding((FrameLayout) rootView, closeButton, headerView, headerDivider, pollContainer, noPoll, mainLayout, pollStatusTv, timerTv, questionTv, optionsRv);
    }
    // The local String reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
