/*
 * Exposes the settings panel's views as final fields: chat and private-chat switches, hand-raise
 * controls and sound switches, camera and mic spinners, and the audio level dots. All of them are
 * resolved once from the root in the constructor. Through ViewDataBinding, the bound
 * SettingsViewModel sits in mViewModel and is read back with getViewModel, while writing it is
 * left to subclasses. The class is abstract and its constructor protected, so instances only come
 * through a subclass.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import audiolevel.AudioProgressDots;
import co.valmera.app.R;
import viewmodels.SettingsViewModel;

/**
 * Data-binding class of R.layout.settings_fragment (the live session's settings panel); viewModel
 * is the bound variable set through setViewModel.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model. getViewModel returns it unchanged, so callers must
     * handle null before the first set.
     */
    @Nullable
    protected SettingsViewModel mViewModel;

    /**
     * These fields carry no NonNull mark, and the constructor checks none of its lookups. Any ID
     * absent from the root leaves its field null instead of throwing.
     */
    public final SwitchCompat switchRepliesChat;
    public final TextView tvChatDescription;
    public final TextView tvPrivateChat;
    public final TextView tvPrivateChatDescription;
    public final SwitchCompat switchPrivateChat;
    public final TextView btnEndPrivateChat;
    public final View viewBorder;
    public final LinearLayout groupRaiseHandRequest;
    public final TextView tvHandRaiseRequest;
    public final SwitchCompat switchHandRaiseRequest;
    public final TextView tvNotificationSound;
    public final TextView tvHandRaiseNotificationDescription;
    public final SwitchCompat switchNotificationSound;
    public final SwitchCompat switchHandRaiseSound;
    public final View viewBorder1;
    public final ImageView ivExpandCollapse;
    public final LinearLayout grpVideoAudio;
    public final Spinner spinnerCameraDevices;
    public final Spinner spinnerMicDevices;
    public final AudioProgressDots audioProgressDots;

    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding. It
     * then fills each field with findViewById on the root, which can also match the root itself.
     */
    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchRepliesChat = _root.findViewById(R.id.switchRepliesChat);
        this.tvChatDescription = _root.findViewById(R.id.tvChatDescription);
        this.tvPrivateChat = _root.findViewById(R.id.tvPrivateChat);
        this.tvPrivateChatDescription = _root.findViewById(R.id.tvPrivateChatDescription);
        this.switchPrivateChat = _root.findViewById(R.id.switchPrivateChat);
        this.btnEndPrivateChat = _root.findViewById(R.id.btnEndPrivateChat);
        this.viewBorder = _root.findViewById(R.id.viewBorder);
        this.groupRaiseHandRequest = _root.findViewById(R.id.groupRaiseHandRequest);
        this.tvHandRaiseRequest = _root.findViewById(R.id.tvHandRaiseRequest);
        this.switchHandRaiseRequest = _root.findViewById(R.id.switchHandRaiseRequest);
        this.tvNotificationSound = _root.findViewById(R.id.tvNotificationSound);
        this.tvHandRaiseNotificationDescription = _root.findViewById(R.id.tvHandRaiseNotificationDescription);
        this.switchNotificationSound = _root.findViewById(R.id.switchNotificationSound);
        this.switchHandRaiseSound = _root.findViewById(R.id.switchHandRaiseSound);
        this.viewBorder1 = _root.findViewById(R.id.viewBorder1);
        this.ivExpandCollapse = _root.findViewById(R.id.ivExpandCollapse);
        this.grpVideoAudio = _root.findViewById(R.id.grpVideoAudio);
        this.spinnerCameraDevices = _root.findViewById(R.id.spinnerCameraDevices);
        this.spinnerMicDevices = _root.findViewById(R.id.spinnerMicDevices);
        this.audioProgressDots = _root.findViewById(R.id.audioProgressDots);
    }

    /**
     * Returns whatever setViewModel last stored, with no copy and no null check.
     */
    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    /** Implemented by the generated subclass, which stores viewModel and schedules a rebind. */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
}
