/*
 * Holds typed references to the add-student sheet's views so callers need no repeated lookups.
 * inflate builds the layout and hands its root to bind, which finds each required view by id and
 * throws if any is absent; only then does it call the private constructor, so a binding never
 * holds a null view. getRoot returns the LinearLayout that was inflated.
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
 * View binding of R.layout.add_student_bottom_sheet: the sheet of students that could not be added (image, heading, description, two buttons).
 */
public final class AddStudentBottomSheetBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvHeading;

    @NonNull
    public final android.widget.TextView tvDescription;

    /**
     * The button is this container; its label is the separate tvCta1, so text goes on tvCta1 while
     * btnCta1 is the whole button.
     */
    @NonNull
    public final android.widget.LinearLayout btnCta1;

    @NonNull
    public final android.widget.TextView tvCta1;

    /**
     * Same split as the first button: container here, label in tvCta2.
     */
    @NonNull
    public final android.widget.LinearLayout btnCta2;

    @NonNull
    public final android.widget.TextView tvCta2;

    /**
     * Private: instances come only from bind, which checks every argument first.
     */
    private AddStudentBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivImage, @NonNull android.widget.TextView tvHeading, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.LinearLayout btnCta1, @NonNull android.widget.TextView tvCta1, @NonNull android.widget.LinearLayout btnCta2, @NonNull android.widget.TextView tvCta2) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvHeading = tvHeading;
        this.tvDescription = tvDescription;
        this.btnCta1 = btnCta1;
        this.tvCta1 = tvCta1;
        this.btnCta2 = btnCta2;
        this.tvCta2 = tvCta2;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddStudentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddStudentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the inflated layout itself
        // rather than parent; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.add_student_bottom_sheet, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order, so when several ids are absent the exception names the first one
     * in that order.
     */
    @NonNull
    public static AddStudentBottomSheetBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants, so an id nested deeper in the
        // layout is still found.
        android.widget.ImageView ivImage = rootView.findViewById(R.id.iv_image);
        if (ivImage == null) {
            // getResourceName gives the full name in the form package:id/iv_image, which names the
            // absent view in the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image));
        }
        android.widget.TextView tvHeading = rootView.findViewById(R.id.tv_heading);
        if (tvHeading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_heading));
        }
        android.widget.TextView tvDescription = rootView.findViewById(R.id.tv_description);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
        }
        android.widget.LinearLayout btnCta1 = rootView.findViewById(R.id.btn_cta1);
        if (btnCta1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_cta1));
        }
        android.widget.TextView tvCta1 = rootView.findViewById(R.id.tv_cta1);
        if (tvCta1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cta1));
        }
        android.widget.LinearLayout btnCta2 = rootView.findViewById(R.id.btn_cta2);
        if (btnCta2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_cta2));
        }
        android.widget.TextView tvCta2 = rootView.findViewById(R.id.tv_cta2);
        if (tvCta2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cta2));
        }
        // None of the lookups check the root's type: a root that is not a LinearLayout fails here
        // with ClassCastException, after every child was found.
        return new AddStudentBottomSheetBinding((android.widget.LinearLayout) rootView, ivImage, tvHeading, tvDescription, btnCta1, tvCta1, btnCta2, tvCta2);
    }
}
