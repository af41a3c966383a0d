/*
 * Small helpers on strings, numbers, flags and views. They cover null-aware text and number
 * checks, visibility from booleans, a shake animation, and enabling a view with a faded disabled
 * look. The nullable versions treat null as false or empty, so callers need no null checks first.
 */
package extensions

/**
 * True when the string is neither null nor empty.
 */
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * VISIBLE when true, GONE when false.
 */
fun Boolean.toVisibility(): Int = if (this) android.view.View.VISIBLE else android.view.View.GONE

/** VISIBLE only for true; false and null give GONE. */
fun Boolean?.toVisibility(): Int = (this == true).toVisibility()

/** Shakes the view sideways a few times to draw the eye to it (an error). */
fun android.view.View.shakeView() {
    // Animates translationX in pixels through 0, 20, -20, 15, -15, 6, -6 and 0 over 500 ms. Each
    // swing is smaller than the last, and the view ends back in place.
    android.animation.ObjectAnimator.ofFloat(this, "translationX", 0f, 20f, -20f, 15f, -15f, 6f, -6f, 0f)
        .setDuration(500)
        .start()
}

/** True when the string has at least one character that is not white space. */
fun String?.isValid(): Boolean = !this.isNullOrBlank()

/** True when the string is neither null nor blank. */
fun String?.hasText(): Boolean = !this.isNullOrBlank()

/** True when the number is [other]. */
fun Int?.isEqual(other: Int): Boolean = this == other

/** Enables or disables the view, drawn faded when disabled. */
fun android.view.View.setEnabledState(enabled: Boolean) {
    // LoadingButton handles its own enabled look, so it gets setButtonEnabled instead of the alpha
    // change below.
    if (this is co.valmera.app.ui.common.view.LoadingButton) setButtonEnabled(enabled) else {
        isEnabled = enabled
        // A disabled view draws at half opacity, and enabling it restores full opacity.
        alpha = if (enabled) 1f else 0.5f
    }
}

/** True when the number is set and greater than [other]. */
infix fun Int?.isGreaterThan(other: Int): Boolean = this != null && this > other

/** The opposite flag. */
fun Boolean.negate(): Boolean = !this

/** True only for a non-null true. */
fun Boolean?.isTrue(): Boolean = this == true

/** True for a feature flag of 1 (AppConstants.YesNo.YES); null and 0 are off. */
fun isFeatureEnabled(flag: Int?): Boolean = flag == 1
