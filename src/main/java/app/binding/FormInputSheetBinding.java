/*
 * Binds the form_input_sheet layout used to edit one value: an input field, a counter text, and
 * submit and cancel buttons. inflate creates the sheet and hands it to bind. bind looks the four
 * views up in order and throws on the first missing one. Once bound, every field is non-null, so
 * callers can attach listeners and set text without checking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.form_input_sheet: the sheet editing one video template variable.
 */
public final class FormInputSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText inputField;

    @NonNull
    public final android.widget.TextView counterText;

    @NonNull
    public final android.widget.Button submitButton;

    @NonNull
    public final android.widget.Button cancelButton;

    private FormInputSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText inputField, @NonNull android.widget.TextView counterText, @NonNull android.widget.Button submitButton, @NonNull android.widget.Button cancelButton) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.counterText = counterText;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormInputSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormInputSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the sheet root. Passing true would return the parent,
        // which bind could not cast to LinearLayout.
        View root = inflater.inflate(R.layout.form_input_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormInputSheetBinding bind(@NonNull View rootView) {
        // Looked up through findViewById, which also searches the root itself. Each check stops at
        // the first absent id.
        android.widget.EditText inputField = rootView.findViewById(R.id.input_field);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input_field));
        }
        android.widget.TextView counterText = rootView.findViewById(R.id.counter_text);
        if (counterText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counter_text));
        }
        android.widget.Button submitButton = rootView.findViewById(R.id.submit_button);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_button));
        }
        // The lookup returns the first cancel_button in this sheet's subtree, so the id must be
        // unique within this layout.
        android.widget.Button cancelButton = rootView.findViewById(R.id.cancel_button);
        if (cancelButton == null) {
            // Throws before any binding is built, so a caller never receives a partly filled
            // instance.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_button));
        }
        // The cast requires the sheet's root to be a LinearLayout, or it throws
        // ClassCastException.
        return new FormInputSheetBinding((android.widget.LinearLayout) rootView, inputField, counterText, submitButton, cancelButton);
    }
}
