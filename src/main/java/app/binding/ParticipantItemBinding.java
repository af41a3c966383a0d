/*
 * Holds one participant row's views plus one piece of mutable state, the picture address. bind
 * looks up ten required children through RequiredViews.find and passes them to the constructor in
 * declaration order; inflate creates the row and then binds it. setImageUrl and getImageUrl only
 * store and read the address, and nothing here loads it into ivParticipantPic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.item_liveclass_people_layout, one participant of the live room list:
 * avatar (picture or initials), name, admin label, blocked mark, menu, and the hand-raise
 * controls. setName shows the name; setImageUrl keeps the picture's address.
 */
public final class ParticipantItemBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root type without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivParticipantPic;

  @NonNull
  public final TextView tvParticipantInitials;

  @NonNull
  public final TextView tvParticipantName;

  @NonNull
  public final TextView tvAdminLabel;

  @NonNull
  public final ImageView ivBlockedStatus;

  @NonNull
  public final ImageView ivMenuOptions;

  /**
   * Kept as a plain View, so any view type at hand_raise_container fits.
   */
  @NonNull
  public final View handRaiseContainer;

  @NonNull
  public final ImageView ivStudentsActivitySymbol;

  @NonNull
  public final ImageView ivHandRaiseAcceptReject;

  @NonNull
  public final ImageView ivHandRaiseReject;

  /**
   * Starts null and stays null until setImageUrl is called; it is not tied to what
   * ivParticipantPic shows.
   */
  @Nullable
  private String imageUrl;

  private ParticipantItemBinding(@NonNull View rootView, @NonNull ImageView ivParticipantPic,
      @NonNull TextView tvParticipantInitials, @NonNull TextView tvParticipantName,
      @NonNull TextView tvAdminLabel, @NonNull ImageView ivBlockedStatus,
      @NonNull ImageView ivMenuOptions, @NonNull View handRaiseContainer,
      @NonNull ImageView ivStudentsActivitySymbol, @NonNull ImageView ivHandRaiseAcceptReject,
      @NonNull ImageView ivHandRaiseReject) {
    this.rootView = rootView;
    this.ivParticipantPic = ivParticipantPic;
    this.tvParticipantInitials = tvParticipantInitials;
    this.tvParticipantName = tvParticipantName;
    this.tvAdminLabel = tvAdminLabel;
    this.ivBlockedStatus = ivBlockedStatus;
    this.ivMenuOptions = ivMenuOptions;
    this.handRaiseContainer = handRaiseContainer;
    this.ivStudentsActivitySymbol = ivStudentsActivitySymbol;
    this.ivHandRaiseAcceptReject = ivHandRaiseAcceptReject;
    this.ivHandRaiseReject = ivHandRaiseReject;
  }

  /** Shows the participant's name. */
  public void setName(@Nullable String name) {
    // Writes straight to the name view; null clears it, because TextView treats null text as
    // empty.
    tvParticipantName.setText(name);
  }

  /** Keeps the address of the participant's picture. */
  public void setImageUrl(@Nullable String imageUrl) {
    // Overwrites any earlier address, null included.
    this.imageUrl = imageUrl;
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only on request, so the root is never attached twice.
    View root = inflater.inflate(R.layout.item_liveclass_people_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    // The argument order must match the constructor's parameter order, since each lookup is typed
    // only by the parameter it feeds.
    return new ParticipantItemBinding(rootView,
        RequiredViews.find(rootView, R.id.iv_participant_pic),
        RequiredViews.find(rootView, R.id.tv_participant_initials),
        RequiredViews.find(rootView, R.id.tv_participant_name),
        RequiredViews.find(rootView, R.id.tv_admin_label),
        RequiredViews.find(rootView, R.id.iv_blocked_status),
        RequiredViews.find(rootView, R.id.iv_menu_options),
        RequiredViews.find(rootView, R.id.hand_raise_container),
        RequiredViews.find(rootView, R.id.iv_students_activity_symbol),
        RequiredViews.find(rootView, R.id.iv_hand_raise_accept_reject),
        RequiredViews.find(rootView, R.id.iv_hand_raise_reject));
  }
}
