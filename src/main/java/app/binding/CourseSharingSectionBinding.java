/*
 * Wraps only the root of the sharing section and looks up no children. Both inflate methods route
 * through bind, which casts the root to LinearLayout and keeps it for getRoot.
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
 * View binding of R.layout.course_sharing_section: the course editor's sharing section.
 */
public final class CourseSharingSectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private CourseSharingSectionBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), which leaves the root detached from any parent.
     */
    @NonNull
    public static CourseSharingSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseSharingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the section root, which is the view bind must
        // cast. attachToParent true then attaches it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.course_sharing_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseSharingSectionBinding bind(@NonNull View rootView) {
        // Any root other than a LinearLayout makes this cast throw ClassCastException.
        return new CourseSharingSectionBinding((android.widget.LinearLayout) rootView);
    }
}
