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
}
