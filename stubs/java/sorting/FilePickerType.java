package sorting;

/**
 * Stand-in for the file picker library's sort order of the files it lists (see
 * filepicker.FilePicker).
 */
public enum FilePickerType {
    NAME, DATE, SIZE
}
