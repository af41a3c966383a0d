package extensions

/**
 * True when the string is neither null nor empty.
 */
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
