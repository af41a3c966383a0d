/*
 * A data-binding holder for one option row. setOption stores the option and marks the binding
 * dirty, and requestRebind schedules a binding pass. That pass runs executeBindings, which copies
 * the option's text into tvLabel. The dirty flag, guarded by the instance lock, is what
 * hasPendingBindings reports.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.data.model.antmedia.OptionData;
import co.hodor.lcvsw.R;

/**
 * One poll option the user can pick (R.layout.clickable_item); the bound option's text is shown on
 * the next binding pass.
 */
public class ClickableItemBinding extends ViewDataBinding {

    public final TextView tvLabel;

    @Nullable
    public OptionData option;

    /**
     * Starts true, so the first binding pass runs even if setOption is never called, leaving the
     * label empty.
     */
    private boolean dirty = true;

    public ClickableItemBinding(Object bindingComponent, View root, TextView tvLabel) {
        super(bindingComponent, root, 0);
        this.tvLabel = tvLabel;
    }

    public void setOption(@Nullable OptionData option) {
        this.option = option;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and takes a snapshot of option under the lock. A setOption that races
        // with this pass re-marks the binding dirty and gets its own pass.
        OptionData current;
        synchronized (this) {
            dirty = false;
            current = option;
        }
        // A null option sets null text, which clears the label.
        tvLabel.setText(current != null ? current.getOption() : null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so the option can be supplied only through setOption or
        // the public field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ClickableItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        View view = inflater.inflate(R.layout.clickable_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        TextView tvLabel = view.findViewById(R.id.tvLabel);
        return new ClickableItemBinding(null, view, tvLabel);
    }
}
