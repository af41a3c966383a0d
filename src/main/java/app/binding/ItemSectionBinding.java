/*
 * Binds R.layout.item_section, a LinearLayout root with one title TextView; inflate creates the
 * row and bind finds the title and wraps it with the root, so the binding is complete once
 * returned.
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
 * View binding of R.layout.item_section: a notice history section title row.
 */
public final class ItemSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Set from R.id.section_title_text; the binding itself never writes its text.
     */
    @NonNull
    public final android.widget.TextView sectionTitleText;

    private ItemSectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView sectionTitleText) {
        this.rootView = rootView;
        this.sectionTitleText = sectionTitleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attachment, and no XML layout params on the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the section root rather than parent.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View rootView) {
        // A missing title id throws with its resource name before the root is cast.
        android.widget.TextView sectionTitleText = rootView.findViewById(R.id.section_title_text);
        if (sectionTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.section_title_text));
        }
        return new ItemSectionBinding((android.widget.LinearLayout) rootView, sectionTitleText);
    }
}
