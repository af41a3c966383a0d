package di.payment

import android.view.View

/**
 * Small view and value helpers of the screens.
 */
object ViewUtils {

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** True when [text] has at least one character. */
    @JvmStatic
    fun isNotNullOrEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /**
     * Sets the view's activated flag, which state-list backgrounds draw as the flagged look; false
     * draws it plain.
     */
    @JvmStatic
    fun setViewFlag(view: View, flag: Boolean) {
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
}
