/*
 * Binds the upload-choice sheet's layout to typed view fields. Either inflate() overload creates
 * the tree and gives its root to bind(), which looks up seven children in a fixed order and throws
 * on the first one missing. Only after that does bind() call the private constructor, so an
 * instance either holds every view or is never made.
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
 * View binding of R.layout.bottom_sheet_upload_image: pick gallery, camera or a document for answer files.
 */
public final class BottomSheetUploadImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivCloseIcon;

    @NonNull
    public final android.widget.TextView tvInfo;

    @NonNull
    public final android.widget.TextView tvFilesCount;

    @NonNull
    public final android.widget.TextView tvGalleryOption;

    @NonNull
    public final android.widget.TextView tvCameraOption;

    @NonNull
    public final android.widget.LinearLayout layoutDocument;

    @NonNull
    public final android.widget.TextView tvDocument;

    /**
     * Private, so bind() is the only way in and its checks always run first.
     */
    private BottomSheetUploadImageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivCloseIcon, @NonNull android.widget.TextView tvInfo, @NonNull android.widget.TextView tvFilesCount, @NonNull android.widget.TextView tvGalleryOption, @NonNull android.widget.TextView tvCameraOption, @NonNull android.widget.LinearLayout layoutDocument, @NonNull android.widget.TextView tvDocument) {
        this.rootView = rootView;
        this.ivCloseIcon = ivCloseIcon;
        this.tvInfo = tvInfo;
        this.tvFilesCount = tvFilesCount;
        this.tvGalleryOption = tvGalleryOption;
        this.tvCameraOption = tvCameraOption;
        this.layoutDocument = layoutDocument;
        this.tvDocument = tvDocument;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the root's layout_*
        // size attributes then get no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout's root; when
        // attachToParent is true the root is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_upload_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetUploadImageBinding bind(@NonNull View rootView) {
        // Lookups run in field order; the first null ends binding with a NullPointerException
        // naming that id's resource, so later missing ids go unreported until this one exists.
        android.widget.ImageView ivCloseIcon = rootView.findViewById(R.id.iv_close_icon);
        if (ivCloseIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close_icon));
        }
        android.widget.TextView tvInfo = rootView.findViewById(R.id.tv_info);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_info));
        }
        android.widget.TextView tvFilesCount = rootView.findViewById(R.id.tv_files_count);
        if (tvFilesCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_files_count));
        }
        android.widget.TextView tvGalleryOption = rootView.findViewById(R.id.tv_gallery_option);
        if (tvGalleryOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gallery_option));
        }
        android.widget.TextView tvCameraOption = rootView.findViewById(R.id.tv_camera_option);
        if (tvCameraOption == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_camera_option));
        }
        // The declared type fixes the cast that findViewById applies: a view of another class
        // under this id throws ClassCastException instead of returning null.
        android.widget.LinearLayout layoutDocument = rootView.findViewById(R.id.layout_document);
        if (layoutDocument == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_document));
        }
        android.widget.TextView tvDocument = rootView.findViewById(R.id.tv_document);
        if (tvDocument == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_document));
        }
        // rootView must itself be a LinearLayout for this cast; the constructor only stores the
        // references and does no further lookups.
        return new BottomSheetUploadImageBinding((android.widget.LinearLayout) rootView, ivCloseIcon, tvInfo, tvFilesCount, tvGalleryOption, tvCameraOption, layoutDocument, tvDocument);
    }
}
