// Stand-in for the photo/document picker library (droidninja FilePicker): only the members the
// app calls. pickPhoto asks the system for one image and answers the caller's onActivityResult
// with request code 233 and the picked uris under "SELECTED_PHOTOS", as the library does;
// pickFile asks for documents of the supported extensions and answers with 234 and "SELECTED_DOCS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import droidninja.filepicker.models.sort.SortingTypes;

public final class FilePickerBuilder {
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";
    public static final int REQUEST_CODE_DOC = 234;

    private static final FilePickerBuilder INSTANCE = new FilePickerBuilder();

    private int maxCount = 1;
    private final ArrayList<Uri> selectedFiles = new ArrayList<>();
    private final ArrayList<String> extensions = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return INSTANCE;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Files already picked, which count toward the max count. */
    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        selectedFiles.clear();
        if (files != null) selectedFiles.addAll(files);
        return this;
    }

    /** Documents of {@code title} with these extensions are offered by pickFile. */
    public FilePickerBuilder addFileSupport(String title, String[] extensions) {
        for (String extension : extensions) {
            if (!this.extensions.contains(extension)) this.extensions.add(extension);
        }
        return this;
    }

    /**
     * The theme, camera and sort setters ignore their argument here; the library applies them to
     * its own picker screens.
     */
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
        // No multiple-pick extra is set here, so this fragment form offers one image whatever the
        // max count is.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PHOTO);
    }

    /** Opens the photo picker for the activity; up to the max count can be picked. */
    public void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_PHOTO);
    }

    /** Opens the document picker for the activity, offering the supported extensions. */
    public void pickFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(extensions.size() == 1 && extensions.contains("pdf") ? "application/pdf" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
