/*
 * Turns a layout id into the binding for that layout, so data binding can wrap an inflated view.
 * Five layouts are known, and every other id yields null. Only the poll row defers work: it marks
 * itself dirty and requests a rebind, so that executeBindings later writes the label. The chat
 * binding writes its pinned text in the setters, and the others only hold a view model or player
 * view. Tag lookups answer 0 and BR-id names answer null.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import app.binding.InlineVideoBinding;
import app.binding.PollResultItemBinding;
import co.hodor.lcvsw.R;
import co.valmera.app.data.model.antmedia.OptionData;

/**
 * The mapper that data binding's annotation processor generates, written by hand since the
 * processor does not run in this build: DataBindingUtil asks it for the binding of an inflated
 * data-binding layout (the poll result row, the inline video and the live session's settings, chat and menu), and the concrete bindings of
 * those layouts are here, as the processor would write them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are compared one by one; an id that matches none, including any other
        // data-binding layout, falls through to null.
        if (layoutId == R.layout.item_poll_result) {
            return new PollResultItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_inline_video) {
            return new InlineVideoBindingImpl(component, view);
        }
        if (layoutId == R.layout.settings_fragment) {
            return new SettingsFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_fragment) {
            return new ChatFragmentBindingImpl(component, view);
        }
        if (layoutId == R.layout.session_menu_fragment) {
            return new SessionMenuFragmentBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only single-root layouts bind: an array of any other length, including an empty one,
        // gets null.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, whatever the layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id has a name here.
        return null;
    }

    /** The poll result row: the bound option's text on its label. */
    static final class PollResultItemBindingImpl extends PollResultItemBinding {
        /**
         * True while the label may show an old option; it is read and written only under the
         * binding's own lock.
         */
        private boolean dirty = true;

        PollResultItemBindingImpl(Object component, View root) {
            // Passes 0 observable fields and the four child views found by id; only tvLabel is
            // written by this binding, and the votes, percent and seek bar views are never set
            // here.
            super(component, root, 0, root.findViewById(R.id.tvLabel), root.findViewById(R.id.tvVotes),
                    root.findViewById(R.id.tvPercent), root.findViewById(R.id.seekBar));
            // Schedules the first pass, so a row bound before any setOption shows an empty label.
            invalidateAll();
        }

        @Override
        public void setOption(@Nullable OptionData option) {
            this.option = option;
            // Each call marks the binding dirty and requests a rebind, so setting option A and
            // then B before the pass shows only B.
            invalidateAll();
        }

        @Override
        protected void executeBindings() {
            OptionData current;
            // Clearing dirty and reading option together under the lock means a setOption after
            // this point marks the binding dirty again and is picked up by a later pass.
            synchronized (this) {
                dirty = false;
                current = option;
            }
            // A null option clears the label instead of keeping the old text.
            tvLabel.setText(current != null ? current.getOption() : null);
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirty = true;
            }
            requestRebind();
        }

        /**
         * Data binding skips executeBindings while this is false, so this flag is what lets a
         * requested rebind do work.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirty;
            }
        }

        /**
         * Returns false for every id, so the option can be set only through setOption, not by BR
         * id.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        /**
         * No observable fields are tracked, so a change inside an OptionData does not rebind;
         * setOption must be called again.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    /** The live session's settings panel: its view model, which no view reads. */
    static final class SettingsFragmentBindingImpl extends binding.SettingsFragmentBinding {
        SettingsFragmentBindingImpl(Object component, View root) {
            super(component, root, 0);
        }

        /**
         * Stores the view model only; nothing is invalidated and no view reads it.
         */
        @Override
        public void setViewModel(@Nullable viewmodels.SettingsViewModel viewModel) {
            mViewModel = viewModel;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            // Always false, so a request to run pending bindings returns without doing any work.
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    /** The inline video: its player view, with no variables. */
    static final class InlineVideoBindingImpl extends InlineVideoBinding {
        InlineVideoBindingImpl(Object component, View root) {
            // The layout's root view must itself be a PlayerView; any other root throws
            // ClassCastException here.
            super(component, root, 0, (PlayerView) root);
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
    /** The live session's chat: the pinned message's text and time on their views; its view model, which no view reads. */
    static final class ChatFragmentBindingImpl extends databinding.ChatFragmentBinding {
        ChatFragmentBindingImpl(Object component, View root) {
            super(component, root, 0);
        }

        @Override
        public void setViewModel(@Nullable viewmodel.ChatViewModel viewModel) {
            mViewModel = viewModel;
        }

        @Override
        public void setPinnedMessage(@Nullable String pinnedMessage) {
            mPinnedMessage = pinnedMessage;
            // Written to the view at once, with no deferred pass, so this must run on the main
            // thread; null shows an empty message.
            tvPinnedMessage.setText(pinnedMessage);
        }

        @Override
        public void setPinnedTime(@Nullable String pinnedTime) {
            mPinnedTime = pinnedTime;
            // Works like the message setter: an immediate write, and null empties the time.
            tvTimeStamp.setText(pinnedTime);
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }

    /** The live session's menu: its view model, which no view reads. */
    static final class SessionMenuFragmentBindingImpl extends databinding.SessionMenuFragmentBinding {
        SessionMenuFragmentBindingImpl(Object component, View root) {
            super(component, root, 0);
        }

        @Override
        public void setViewModel(@Nullable viewmodel.SessionMenuViewModel viewModel) {
            // Stored only; no view is updated.
            mViewModel = viewModel;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    }
}
