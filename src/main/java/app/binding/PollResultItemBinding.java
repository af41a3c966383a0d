/*
 * Base data binding for the item_poll_result layout, exposing a label, a vote count, a percent
 * text and a seek bar, plus an OptionData value. inflate delegates to inflateWithComponent, which
 * inflates through ViewDataBinding.inflateInternal with the given parent and attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.antmedia.OptionData;
import co.hodor.lcvsw.R;

public abstract class PollResultItemBinding extends ViewDataBinding {

    /**
     * Public and not final, of type OptionData; setting it through setOption is left to a concrete
     * subclass.
     */
    public OptionData option;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView tvVotes;

    public final AppCompatTextView tvPercent;

    public final AppCompatSeekBar seekBar;

    public PollResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView tvLabel,
                                    AppCompatTextView tvVotes,
                                    AppCompatTextView tvPercent,
                                    AppCompatSeekBar seekBar) {

        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.tvVotes = tvVotes;
        this.tvPercent = tvPercent;
        this.seekBar = seekBar;
    }

    /**
     * Abstract, so how the option reaches the views is decided by the class that extends this one.
     */
    public abstract void setOption(OptionData option);

    /**
     * Passes the default binding component from DataBindingUtil. The root and attach flag go
     * through unchanged.
     */
    public static PollResultItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot) {

        return PollResultItemBinding.inflateWithComponent(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static PollResultItemBinding inflateWithComponent(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {

        // Unlike the view bindings in this package, the parent and attach flag go straight to
        // inflateInternal, so attaching is done by inflation itself. The cast assumes this
        // layout's binding is a PollResultItemBinding.
        return (PollResultItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_poll_result,
                root,
                attachToRoot,
                component
        );
    }

}
