// Stand-in for the photo/document picker library (droidninja FilePicker): only the members the
// app calls. pickPhoto asks the system for one image and answers the caller's onActivityResult
// with request code 233 and the picked uris under "SELECTED_PHOTOS", as the library does.
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import droidninja.filepicker.models.sort.SortingTypes;

public final class FilePickerBuilder {
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    private static final FilePickerBuilder INSTANCE = new FilePickerBuilder();

    private int maxCount = 1;

    public static FilePickerBuilder getInstance() {
        return INSTANCE;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        return this;
    }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        return this;
    }

    /** Opens the picker for the fragment; the answer comes to its onActivityResult. */
    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PHOTO);
    }
}
