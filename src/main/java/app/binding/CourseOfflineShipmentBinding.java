/*
 * Keeps only the root view of the offline shipment section, with no child lookups. Both inflate
 * methods end in bind, which casts the root to LinearLayout and stores it for getRoot.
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
 * View binding of R.layout.course_offline_shipment: the course editor's offline payment and shipment section.
 */
public final class CourseOfflineShipmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    private CourseOfflineShipmentBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the caller must attach the returned root
     * itself.
     */
    @NonNull
    public static CourseOfflineShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseOfflineShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the section root even when parent is set, and
        // parent only supplies its LayoutParams. The addView below then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.course_offline_shipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseOfflineShipmentBinding bind(@NonNull View rootView) {
        // No children are checked; a root of any other type than LinearLayout throws
        // ClassCastException here.
        return new CourseOfflineShipmentBinding((android.widget.LinearLayout) rootView);
    }
}
