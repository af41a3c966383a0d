/*
 * Binds the restriction section by its root alone, with no child views looked up. inflate creates
 * the layout and forwards its root to bind, which casts it and keeps it for getRoot.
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
 * View binding of R.layout.course_restriction_section: the course editor's restriction section.
 */
public final class CourseRestrictionSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private CourseRestrictionSectionBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless variant: the root stays detached and gets no LayoutParams from a container.
     */
    @NonNull
    public static CourseRestrictionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseRestrictionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached guarantees that bind gets the section root and not the parent.
        // Attaching is done by hand and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.course_restriction_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseRestrictionSectionBinding bind(@NonNull View rootView) {
        // The only check is this cast, which throws ClassCastException unless the root is a
        // LinearLayout.
        return new CourseRestrictionSectionBinding((android.widget.LinearLayout) rootView);
    }
}
