/*
 * Binds the question-paper upload sheet to typed fields. inflate() creates the tree and hands its
 * root to bind(), which requires the close image and three buttons and throws on the first one
 * missing. Only then does bind() build the instance through the private constructor.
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
 * View binding of R.layout.bottom_sheet_upload_que_paper: take pictures, upload a PDF or add images.
 */
public final class BottomSheetUploadQuePaperBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView btnClose;

    /**
     * All three buttons are required, and nothing here sets their text or click handling.
     */
    @NonNull
    public final android.widget.Button btnPrimary;

    @NonNull
    public final android.widget.Button btnSecondary;

    @NonNull
    public final android.widget.Button btnTertiary;

    private BottomSheetUploadQuePaperBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView btnClose, @NonNull android.widget.Button btnPrimary, @NonNull android.widget.Button btnSecondary, @NonNull android.widget.Button btnTertiary) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetUploadQuePaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_* size attributes
        // are not applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetUploadQuePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate() return the layout root; attaching happens
        // afterwards and needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_upload_que_paper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetUploadQuePaperBinding bind(@NonNull View rootView) {
        // Each lookup searches the root and all its descendants. An id on a different view class
        // throws ClassCastException, while an absent id yields null and the NullPointerException
        // below.
        android.widget.ImageView btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
        }
        android.widget.Button btnPrimary = rootView.findViewById(R.id.btn_primary);
        if (btnPrimary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_primary));
        }
        android.widget.Button btnSecondary = rootView.findViewById(R.id.btn_secondary);
        if (btnSecondary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_secondary));
        }
        android.widget.Button btnTertiary = rootView.findViewById(R.id.btn_tertiary);
        if (btnTertiary == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_tertiary));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new BottomSheetUploadQuePaperBinding((android.widget.LinearLayout) rootView, btnClose, btnPrimary, btnSecondary, btnTertiary);
    }
}
