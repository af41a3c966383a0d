package extensions

/** True when this equals [other]. */
fun Int.isEqual(other: Int): Boolean = this == other

/** True when the text is there and has at least one character. */
fun String?.isNotNullAndNotEmpty(): Boolean = !this.isNullOrEmpty()

/** True for the flag value 1 (yes). */
fun Int?.isTrue(): Boolean = this == 1

/** True when the flag has a value at all (set to yes or no). */
fun Int?.isSet(): Boolean = this != null

/** True when the text is there and is not only blanks. */
fun String?.isValidString(): Boolean = !this.isNullOrBlank()

/** For an offline download state: true when there is no download record (-1 or no value). */
fun Int?.isNotDownloaded(): Boolean = this == null || this < 0
