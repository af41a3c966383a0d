/*
 * Data binding for one language row: bind finds the row's TextView, the LocaleModel is held as the
 * only variable, and a dirty flag decides whether executeBindings copies the model's language name
 * into the view. setModel, setVariable and invalidateAll all mark the binding dirty and call
 * requestRebind. executeBindings then clears the flag and applies the model. Because dirty starts
 * true, the first executeBindings sets the text even before any model is given, to null in that
 * case.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.hodor.lcvsw.R;
import co.valmera.app.data.model.LocaleModel;

/**
 * Data binding of R.layout.locale_item, one row of the language list: model is the bound
 * variable, and the row shows its language's name once the bindings run.
 */
public class LocaleItemBinding extends ViewDataBinding {

    /** The only bindable variable of this layout. */
    public static final int VARIABLE_MODEL = 1;

    @NonNull
    public final TextView tvLanguage;

    @Nullable
    private LocaleModel model;

    /**
     * Read and written only while holding this object's lock.
     */
    private boolean dirty = true;

    protected LocaleItemBinding(@NonNull View root, @NonNull TextView tvLanguage) {
        super((Object) null, root, 0);
        this.tvLanguage = tvLanguage;
    }

    @Nullable
    public LocaleModel getModel() {
        return model;
    }

    /** Stores the model; the row shows it at the next frame, or at executePendingBindings. */
    public void setModel(@Nullable LocaleModel model) {
        this.model = model;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == VARIABLE_MODEL) {
            // A value that is neither a LocaleModel nor null throws ClassCastException here.
            setModel((LocaleModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        LocaleModel current;
        // The flag is cleared and the model captured under the lock, but setText runs after the
        // lock is released, so the view is never touched while the lock is held.
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
            current = model;
        }
        // A null model gives null text, which leaves the TextView empty.
        tvLanguage.setText(current != null ? current.getLanguageName() : null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    @NonNull
    public static LocaleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.locale_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LocaleItemBinding bind(@NonNull View view) {
        TextView tvLanguage = view.findViewById(R.id.tv_language);
        if (tvLanguage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.tv_language));
        }
        return new LocaleItemBinding(view, tvLanguage);
    }
}
