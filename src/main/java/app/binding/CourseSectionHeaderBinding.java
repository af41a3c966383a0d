/*
 * Holds just the root of the section header row, without resolving any children. inflate creates
 * the row and passes its root to bind, which casts it and wraps it for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;
/**
 * View binding of R.layout.course_section_header: the header row of a section of the course editor.
 */
public final class CourseSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private CourseSectionHeaderBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the header row is returned unattached.
     */
    @NonNull
    public static CourseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the header's own root as the result, with parent used only for LayoutParams.
        // The addView below requires parent to be non-null.
        View root = inflater.inflate(R.layout.course_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseSectionHeaderBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the root is not a LinearLayout; nothing else is verified.
        return new CourseSectionHeaderBinding((android.widget.LinearLayout) rootView);
    }
}
