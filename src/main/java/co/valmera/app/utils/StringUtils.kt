package co.valmera.app.utils

/** Small text checks of the screens. */
object StringUtils {
    /** True when [text] has at least one character. */
    @JvmStatic
    fun isTextNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
}
