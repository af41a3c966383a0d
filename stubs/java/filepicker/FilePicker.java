package filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import sorting.FilePickerType;

/**
 * Stand-in for the device file picker library (documents and photos), which is not served here.
 * The builder keeps what the screen asks for and opens the system picker of that kind; the
 * result comes back to the calling activity with request code 234 (documents, extra
 * "SELECTED_DOCS") or 233 (photos, extra "SELECTED_PHOTOS"), as with the library. Members are
 * added as the app's code calls them.
 */
public final class FilePicker {

    public static final int REQUEST_CODE_DOC = 234;
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private FilePicker() {
    }

    public static final class Builder {
        private int maxCount = 1;
        private final ArrayList<Uri> selectedUris = new ArrayList<>();
        private int theme;
        private final ArrayList<String> extensions = new ArrayList<>();
        private boolean showCamera;
        private boolean multiSelect;
        private FilePickerType sortType = FilePickerType.NAME;

        private Builder() {
        }

        public static Builder getInstance() {
            return new Builder();
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setSelectedUris(ArrayList<Uri> uris) {
            selectedUris.clear();
            if (uris != null) selectedUris.addAll(uris);
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /** Files of {@code title} with these extensions are offered. */
        public Builder addFileSupport(String title, String[] extensions) {
            for (String extension : extensions) this.extensions.add(extension);
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder setSortType(FilePickerType sortType) {
            this.sortType = sortType;
            return this;
        }

        public int getMaxCount() {
            return maxCount;
        }

        /** Opens the document picker. */
        public void show(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(extensions.contains("pdf") ? "application/pdf" : "*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            activity.startActivityForResult(intent, REQUEST_CODE_DOC);
        }

        /** Opens the photo picker. */
        public void showImagePicker(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
            activity.startActivityForResult(intent, REQUEST_CODE_PHOTO);
        }
    }
}
