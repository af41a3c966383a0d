/*
 * Exposes the payments tab's empty state, a title, a description and a TextView used as the action
 * button, as typed fields. inflate creates the layout and always finishes in bind, the single
 * place where children are resolved. bind checks each required id in turn and throws before
 * construction if any is absent. A binding therefore exists only with all three views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * Binding for R.layout.layout_profile_payments_empty: the payments tab's empty state (title, description, action).
 */
public final class ProfilePaymentsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView btnEmptyAction;

  private ProfilePaymentsEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyDescription, @NonNull TextView btnEmptyAction) {
    this.rootView = rootView;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyDescription = tvEmptyDescription;
    this.btnEmptyAction = btnEmptyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePaymentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. The explicit addView below then attaches it only on request, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_profile_payments_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePaymentsEmptyBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched. A root that is not a ViewGroup has none, so the
    // first lookup returns null and the title is reported missing.
    TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, R.id.tv_empty_title);
    if (tvEmptyTitle == null) {
      throw missing(rootView, R.id.tv_empty_title);
    }
    TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, R.id.tv_empty_description);
    if (tvEmptyDescription == null) {
      throw missing(rootView, R.id.tv_empty_description);
    }
    TextView btnEmptyAction = ViewBindings.findChildViewById(rootView, R.id.btn_empty_action);
    if (btnEmptyAction == null) {
      throw missing(rootView, R.id.btn_empty_action);
    }
    // Every lookup has succeeded by this point, so the LinearLayout cast is the last thing that
    // can fail.
    return new ProfilePaymentsEmptyBinding((LinearLayout) rootView, tvEmptyTitle, tvEmptyDescription, btnEmptyAction);
  }

  /**
   * Returning the exception lets each check read as throw missing(...), which the compiler treats
   * as ending that path.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
