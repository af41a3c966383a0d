/*
 * Holds only the root of the details section and looks up no children. inflate creates the layout
 * and hands its root to bind, which casts and wraps it, so getRoot is the binding's sole content.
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
 * View binding of R.layout.course_details_section: the course editor's details section.
 */
public final class CourseDetailsSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private CourseDetailsSectionBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent, which leaves the root unattached.
     */
    @NonNull
    public static CourseDetailsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDetailsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the section root. With attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.course_details_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDetailsSectionBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout; no other check is made.
        return new CourseDetailsSectionBinding((android.widget.LinearLayout) rootView);
    }
}
