/*
 * Shortcuts for showing and hiding a view, plus a null-safe check for text.
 */
package extensions

/** Makes the view visible. */
fun android.view.View.show() {
    visibility = android.view.View.VISIBLE
}

/** Hides the view without keeping its space. */
fun android.view.View.hide() {
    // GONE frees the view's layout space, unlike INVISIBLE.
    visibility = android.view.View.GONE
}

/** True when the text is neither null nor blank. */
fun String?.hasValue(): Boolean = !this.isNullOrBlank()
