/*
 * Wraps the inflated fragment_class_test_section layout by looking up its six required child views
 * once and exposing them as final fields, so callers never repeat findViewById. Both inflate
 * overloads end in bind, which checks each ID in a fixed order and builds the binding only when
 * all six are present. The layout's root must be a LinearLayout, because bind casts to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.fragment_class_test_section: the test-mode switch, the sections list with its add button, the manual-mode note, the total marks and submit.
 */
public final class FragmentClassTestSectionBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, as the ViewBinding interface requires; it is
     * the same view that was passed to bind.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.CheckBox cbTestMode;

    @NonNull
    public final android.widget.LinearLayout layoutManualMode;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTestSections;

    @NonNull
    public final android.widget.Button btnAddSection;

    @NonNull
    public final android.widget.EditText etTestMarks;

    @NonNull
    public final android.widget.Button btnSubmit;

    /**
     * Private, so instances come only from bind, which has already found every argument and
     * checked that it is non-null.
     */
    private FragmentClassTestSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.CheckBox cbTestMode, @NonNull android.widget.LinearLayout layoutManualMode, @NonNull androidx.recyclerview.widget.RecyclerView rvTestSections, @NonNull android.widget.Button btnAddSection, @NonNull android.widget.EditText etTestMarks, @NonNull android.widget.Button btnSubmit) {
        this.rootView = rootView;
        this.cbTestMode = cbTestMode;
        this.layoutManualMode = layoutManualMode;
        this.rvTestSections = rvTestSections;
        this.btnAddSection = btnAddSection;
        this.etTestMarks = etTestMarks;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClassTestSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root gets no layout params from a parent
        // and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClassTestSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so inflate returns the layout's own root rather than the
        // parent; the parent only supplies layout params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_class_test_section, parent, false);
        if (attachToParent) {
            // Needs a non-null parent: calling with attachToParent true and a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClassTestSectionBinding bind(@NonNull View rootView) {
        // View.findViewById also matches the root itself. Each lookup is checked before the next
        // one, so the exception names the first missing ID in this order.
        android.widget.CheckBox cbTestMode = rootView.findViewById(R.id.cb_test_mode);
        if (cbTestMode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_test_mode));
        }
        android.widget.LinearLayout layoutManualMode = rootView.findViewById(R.id.layout_manual_mode);
        if (layoutManualMode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_manual_mode));
        }
        androidx.recyclerview.widget.RecyclerView rvTestSections = rootView.findViewById(R.id.rv_test_sections);
        if (rvTestSections == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_test_sections));
        }
        android.widget.Button btnAddSection = rootView.findViewById(R.id.btn_add_section);
        if (btnAddSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_add_section));
        }
        android.widget.EditText etTestMarks = rootView.findViewById(R.id.et_test_marks);
        if (etTestMarks == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_test_marks));
        }
        android.widget.Button btnSubmit = rootView.findViewById(R.id.btn_submit);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_submit));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentClassTestSectionBinding((android.widget.LinearLayout) rootView, cbTestMode, layoutManualMode, rvTestSections, btnAddSection, etTestMarks, btnSubmit);
    }
}
