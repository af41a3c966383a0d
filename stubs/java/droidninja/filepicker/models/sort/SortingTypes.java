// Stand-in for the photo/document picker library (droidninja FilePicker): only the members the app calls.
package droidninja.filepicker.models.sort;

public enum SortingTypes { NAME, DATE, SIZE, NONE }
