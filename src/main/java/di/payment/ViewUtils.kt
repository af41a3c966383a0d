/*
 * Static helpers callers reach without an instance, for toggling views and reading loosely typed
 * values. The view setters change visibility, the activated flag, focus with the keyboard, or run
 * a short shake. A yes/no flag counts as set only at exactly 1, so null, 0 and 2 all read as
 * unset, while isNo and isFalse need exactly 0. Null never throws: it fails every validity and
 * format check and counts as empty or blank. Mobile checks match the raw text, so "98765 43210"
 * fails the ten-digit rule because of its space, while the email check trims first.
 */
package di.payment

import android.view.View

/**
 * Small view and value helpers of the screens.
 */
object ViewUtils {

    /**
     * GONE removes the view from layout so its siblings close the gap; hide, gone and makeGone
     * have exactly the same effect.
     */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * VISIBLE undoes any earlier hide, gone or makeGone call.
     */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** True when [text] has at least one character. */
    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** True when [text] has at least one character. */
    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** True when [text] is null or has no characters. */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * Sets the view's activated flag, which state-list backgrounds draw as the flagged look; false
     * draws it plain.
     */
    @JvmStatic
    fun setViewFlag(view: View, flag: Boolean) {
        // On a ViewGroup the flag also passes down to the children, so their state lists change
        // too.
        view.isActivated = flag
    }

    /** True when [text] is null or has no characters. */
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** True when [text] is null or holds only white space. */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    /** True for a yes/no flag of 1 (AppConstants.YesNo.YES). */
    @JvmStatic
    fun isTrue(flag: Int?): Boolean = flag == 1

    /** True when [value] is the invalid marker (AppConstants.YesNo.INVALID, -1) a missing id or day is given as. */
    @JvmStatic
    fun isInvalid(value: Int): Boolean = value == co.valmera.app.utils.AppConstants.YesNo.INVALID.value

    /** True when [value] is null or 0 (a yes/no flag that is not set). */
    @JvmStatic
    fun isNullOrZero(value: Int?): Boolean = value == null || value == 0

    /** True for a yes/no flag of 1 (AppConstants.YesNo.YES); null and 0 are false. */
    @JvmStatic
    fun toBoolean(flag: Int?): Boolean = flag == 1

    /** True when [a] and [b] differ (null equals only null). */
    @JvmStatic
    fun isNotEqual(a: Int?, b: Int?): Boolean = a != b

    /** True when [a] is greater than [b]; a null on either side is false. */
    @JvmStatic
    fun isGreater(a: Int?, b: Int?): Boolean = a != null && b != null && a > b

    /** True for a feature flag of 1 (AppConstants.YesNo.YES); null and 0 are off. */
    @JvmStatic
    fun isFlagOn(flag: Int?): Boolean = flag == 1

    /** True when [value] is null. */
    @JvmStatic
    fun isNull(value: Any?): Boolean = value == null
    fun isNotNull(value: Any?): Boolean = value != null

    /** True when [value] is null or 0 (an epoch time that is not set). */
    @JvmStatic
    fun isNullLong(value: Long?): Boolean = value == null || value == 0L

    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(flag: Boolean?): Boolean = flag == true

    /** VISIBLE for a non-null true, GONE otherwise. */
    @JvmStatic
    fun visibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE

    /** VISIBLE when [visible], GONE otherwise. */
    @JvmStatic
    fun visibilityOf(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /** True when [text] holds something besides white space. */
    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    /** True for a positive id. */
    @JvmStatic
    fun isValid(value: Int?): Boolean = value != null && value > 0

    /** True for a non-blank code or name. */
    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank()

    /** True for a yes/no flag of 1 (AppConstants.YesNo.YES); null and 0 are false. */
    @JvmStatic
    fun isOne(flag: Int?): Boolean = flag == 1

    /** The same as [isOne], as the analytics payloads read it. */
    @JvmStatic
    fun asBoolean(flag: Int?): Boolean = flag == 1

    /** True for a non-blank text (a code, a method name). */
    @JvmStatic
    fun isValidText(text: String?): Boolean = !text.isNullOrBlank()

    /** VISIBLE for a yes/no flag of 1, GONE otherwise. */
    @JvmStatic
    fun visibilityOf(flag: Int?): Int = if (flag == 1) View.VISIBLE else View.GONE

    /**
     * Same effect as hide and makeGone.
     */
    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /** VISIBLE when [visible], GONE otherwise. */
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /** True for a yes/no flag of 0 (AppConstants.YesNo.NO). */
    @JvmStatic
    fun isNo(flag: Int?): Boolean = flag == 0

    /** True when [text] has at least one character that is not white space. */
    @JvmStatic
    fun isValidString(text: String?): Boolean = !text.isNullOrBlank()

    /** True when [text] is a plausible email address (name@domain.tld). */
    @JvmStatic
    fun isValidEmail(text: String?): Boolean =
        !text.isNullOrBlank() && Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(text.trim())

    /** An email field's input is worth sending: a valid email address. */
    @JvmStatic
    fun isValidInput(text: String?): Boolean = isValidEmail(text)

    /** True when [text] is a mobile number: 7 to 15 digits. */
    @JvmStatic
    fun isMobileNumber(text: String?): Boolean = text != null && Regex("^[0-9]{7,15}$").matches(text)

    /** True when [text] is a 10-digit mobile number. */
    @JvmStatic
    fun isValidMobileNumber(text: String?): Boolean = text != null && Regex("^[0-9]{10}$").matches(text)

    /** True when [text] is a mobile number that matches the org's [rule], or any 10 digits without one. */
    @JvmStatic
    fun isValidMobile(text: String?, rule: Regex?): Boolean =
        text != null && (rule?.matches(text) ?: isValidMobileNumber(text))

    /** Shakes [view] sideways to draw the eye to an error. */
    @JvmStatic
    fun animateError(view: View) {
        // Keyframes are in pixels: right 12, left 12, right 8, left 8, then back to 0, so the
        // swing shrinks and the view ends where it started. The values are spaced evenly over the
        // 300 ms, giving five steps of 60 ms each.
        android.animation.ObjectAnimator.ofFloat(view, "translationX", 0f, 12f, -12f, 8f, -8f, 0f)
            .setDuration(300)
            .start()
    }

    /** True for a yes/no flag that is set to 0 (AppConstants.YesNo.NO); null is not false. */
    @JvmStatic
    fun isFalse(flag: Int?): Boolean = flag == 0

    /** 1 for true, 0 for false or null. */
    @JvmStatic
    fun toBooleanInt(value: Boolean?): Int = if (value == true) 1 else 0

    /** True for a yes/no flag of 1 (AppConstants.YesNo.YES); null and 0 are false. */
    @JvmStatic
    fun isFlagSet(flag: Int?): Boolean = flag == 1

    /** The value, false when null. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value == true

    /** Hides [view] without keeping its space (GONE). */
    @JvmStatic
    fun makeGone(view: View) {
        // Same result as hide and gone.
        view.visibility = View.GONE
    }

    /** The camera spinner's entry for the camera facing [cameraType]: 0 the back camera, 1 the front one. */
    @JvmStatic
    fun indexFor(cameraType: Int): Int = if (cameraType == android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK) 0 else 1

    /** Focuses [view] and opens the soft keyboard on it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus is taken first because the input method opens only for the view it currently
        // serves; a view that cannot take focus may get no keyboard.
        view.requestFocus()
        // getSystemService returns a general object, and the safe cast gives null rather than
        // throwing if it is not an InputMethodManager, so the call below is then skipped.
        val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
            as? android.view.inputmethod.InputMethodManager
        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline it.
        imm?.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }
}
