/*
 * Base data binding for the item_inline_video layout, exposing its PlayerView. The inflate methods
 * route through ViewDataBinding.inflateInternal with no parent, and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import co.hodor.lcvsw.R;

public abstract class InlineVideoBinding extends ViewDataBinding {

    public final PlayerView playerView;

    public InlineVideoBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    public static InlineVideoBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component that DataBindingUtil holds.
        return InlineVideoBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InlineVideoBinding inflateWithComponent(
            LayoutInflater inflater,
            Object component) {

        // Inflates with a null parent and no attach, so the root's layout_ attributes are not
        // applied until the caller adds the view. The cast assumes this layout's binding is an
        // InlineVideoBinding.
        return (InlineVideoBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_inline_video,
                null,
                false,
                component
        );
    }

}
