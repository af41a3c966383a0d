/*
 * Holds typed references to the chat layout's views and its three bound variables. The constructor
 * runs ViewDataBinding's constructor first, then looks up each view once by id, without null
 * checks. It wraps the three included panels in small holder classes that do their own lookups.
 * The getters only read the protected fields, which the subclass's setters write, so each getter
 * returns null until its setter has run.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;
import viewmodel.ChatViewModel;

/**
 * Data-binding class of R.layout.chat_fragment (the live session's chat); viewModel, pinnedMessage
 * and pinnedTime are the bound variables (the pinned message's text and time show in
 * tvPinnedMessage and tvTimeStamp). messagePanel, llGotItParent and blockedPanel are its included
 * panels.
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {

    /** The panel the message is typed and sent from. */
    public static final class MessagePanel {
        public final View root;
        public final LinearLayout llMessageParent;
        public final ImageButton ibEmoji;
        public final EditText etEmoji;
        public final ImageButton ibSend;
        public final ImageButton ibHandRaise;

        /**
         * Each lookup searches under the panel root only; an id missing from the panel leaves its
         * field null, while a null root throws NullPointerException at the first lookup.
         */
        MessagePanel(View root) {
            this.root = root;
            this.llMessageParent = root.findViewById(R.id.llMessageParent);
            this.ibEmoji = root.findViewById(R.id.ibEmoji);
            this.etEmoji = root.findViewById(R.id.etEmoji);
            this.ibSend = root.findViewById(R.id.ibSend);
            this.ibHandRaise = root.findViewById(R.id.ibHandRaise);
        }
    }

    /** The welcome's "Got it" panel. */
    public static final class GotItPanel {
        public final View root;
        public final Button btnGotIt;

        GotItPanel(View root) {
            this.root = root;
            this.btnGotIt = root.findViewById(R.id.btnGotIt);
        }
    }

    /** The panel shown instead of the message panel to a blocked member, or while the chat is off. */
    public static final class BlockedPanel {
        public final View root;
        public final TextView tvBlocked;

        BlockedPanel(View root) {
            this.root = root;
            this.tvBlocked = root.findViewById(R.id.tvBlocked);
        }
    }

    /**
     * Protected so the subclass's setters can store the value; null until setViewModel runs.
     */
    @Nullable
    protected ChatViewModel mViewModel;
    @Nullable
    protected String mPinnedMessage;
    @Nullable
    protected String mPinnedTime;

    /**
     * Each of these is found with findViewById and no null check, so an id absent from the
     * inflated layout leaves its field null rather than failing.
     */
    public final LinearLayout llLiveSessionChatParent;
    public final LinearLayout clHeader;
    public final TextView tvOptionMenuName;
    public final ImageView btnClose;
    public final View view3;
    public final LinearLayout containerTutorChatLabel;
    public final TextView tvTutorChatLabel;
    public final LinearLayout containerPrivateChatLabel;
    public final TextView tvPrivateChatLabel;
    public final LinearLayout containerPinnedChats;
    public final LinearLayout clPinnedChat;
    public final TextView tvPinnedMessage;
    public final TextView tvTimeStamp;
    public final TextView tvReadMore;
    public final ImageView icClosePinnedMessage;
    public final RecyclerView rvChat;
    public final LinearLayout llLiveClassEmpty;
    public final LinearLayout llLiveClassFirstEmptyCase;
    public final FrameLayout flFabNCount;
    public final ImageView scrollToBottom;
    public final TextView tvUnreadCount;
    /**
     * Typed as the holder, not as a View: reach the button through llGotItParent.btnGotIt and the
     * panel view through its root.
     */
    public final GotItPanel llGotItParent;
    public final BlockedPanel blockedPanel;
    public final MessagePanel messagePanel;

    /**
     * _root is searched for every id in this one pass; the panel holders receive the include roots
     * and search inside them.
     */
    protected ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // ViewDataBinding's constructor has already run here, since Java requires the super call
        // first.
        this.llLiveSessionChatParent = _root.findViewById(R.id.llLiveSessionChatParent);
        this.clHeader = _root.findViewById(R.id.clHeader);
        this.tvOptionMenuName = _root.findViewById(R.id.tvOptionMenuName);
        this.btnClose = _root.findViewById(R.id.btnClose);
        this.view3 = _root.findViewById(R.id.view3);
        this.containerTutorChatLabel = _root.findViewById(R.id.containerTutorChatLabel);
        this.tvTutorChatLabel = _root.findViewById(R.id.tvTutorChatLabel);
        this.containerPrivateChatLabel = _root.findViewById(R.id.containerPrivateChatLabel);
        this.tvPrivateChatLabel = _root.findViewById(R.id.tvPrivateChatLabel);
        this.containerPinnedChats = _root.findViewById(R.id.containerPinnedChats);
        this.clPinnedChat = _root.findViewById(R.id.clPinnedChat);
        this.tvPinnedMessage = _root.findViewById(R.id.tvPinnedMessage);
        this.tvTimeStamp = _root.findViewById(R.id.tvTimeStamp);
        this.tvReadMore = _root.findViewById(R.id.tvReadMore);
        this.icClosePinnedMessage = _root.findViewById(R.id.icClosePinnedMessage);
        this.rvChat = _root.findViewById(R.id.rvChat);
        this.llLiveClassEmpty = _root.findViewById(R.id.llLiveClassEmpty);
        this.llLiveClassFirstEmptyCase = _root.findViewById(R.id.llLiveClassFirstEmptyCase);
        this.flFabNCount = _root.findViewById(R.id.flFabNCount);
        this.scrollToBottom = _root.findViewById(R.id.scrollToBottom);
        this.tvUnreadCount = _root.findViewById(R.id.tvUnreadCount);
        // If an include id is missing, findViewById returns null and the holder's own lookup
        // throws NullPointerException, unlike the plain fields above, which just stay null.
        this.llGotItParent = new GotItPanel(_root.findViewById(R.id.llGotItParent));
        this.blockedPanel = new BlockedPanel(_root.findViewById(R.id.blockedPanel));
        this.messagePanel = new MessagePanel(_root.findViewById(R.id.messagePanel));
    }

    @Nullable
    public ChatViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, or null before any call.
        return mViewModel;
    }

    @Nullable
    public String getPinnedMessage() {
        // Null until setPinnedMessage has stored a value.
        return mPinnedMessage;
    }

    @Nullable
    public String getPinnedTime() {
        // Null until setPinnedTime has stored a value.
        return mPinnedTime;
    }

    /** Implemented by the generated subclass, which stores viewModel and schedules a rebind. */
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    /** Implemented by the generated subclass: the pinned message's text, shown in tvPinnedMessage. */
    public abstract void setPinnedMessage(@Nullable String pinnedMessage);

    /** Implemented by the generated subclass: the pinned message's time, shown in tvTimeStamp. */
    public abstract void setPinnedTime(@Nullable String pinnedTime);
}
