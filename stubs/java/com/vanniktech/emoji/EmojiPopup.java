package com.vanniktech.emoji;

import android.view.View;
import android.widget.EditText;

/*
 * Stand-in for the emoji keyboard library (com.vanniktech.emoji): the popup keyboard over an edit
 * text. No keyboard is drawn: toggling only flips whether it shows, and hiding tells the dismiss
 * listener.
 */
public final class EmojiPopup {

    /** Told when the popup is hidden. */
    public interface OnEmojiPopupDismissListener {
        void onEmojiPopupDismiss();
    }

    private final OnEmojiPopupDismissListener dismissListener;
    private boolean showing;

    private EmojiPopup(OnEmojiPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the popup, or hides it when it shows. */
    public void toggle() {
        showing = !showing;
        if (!showing && dismissListener != null) {
            dismissListener.onEmojiPopupDismiss();
        }
    }

    public static final class Builder {
        private OnEmojiPopupDismissListener dismissListener;

        private Builder() {
        }

        public static Builder fromRootView(View rootView) {
            // The root view is ignored here, whereas the library shows the popup over it.
            return new Builder();
        }

        /** Sets the listener told when the popup is hidden (the library's minified name). */
        public Builder c(OnEmojiPopupDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public EmojiPopup build(EditText editText) {
            // The edit text is ignored here; the library types the picked emoji into it.
            return new EmojiPopup(dismissListener);
        }
    }
}
