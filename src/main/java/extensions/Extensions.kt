package extensions

/**
 * True when the string is neither null nor empty.
 */
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * VISIBLE when true, GONE when false.
 */
fun Boolean.toVisibility(): Int = if (this) android.view.View.VISIBLE else android.view.View.GONE
