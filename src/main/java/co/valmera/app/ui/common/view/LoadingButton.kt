/*
 * Lays out an icon, a spinner and a label in one centered row, with only the label shown at first.
 * setupButton decides which of the icon and the spinner is visible, and setButtonEnabled pairs the
 * enabled flag with its fade.
 */
package co.valmera.app.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * A button with a label, an optional icon and a progress spinner that replaces the icon while a
 * request runs. Disabled, it is drawn faded and takes no clicks.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val progress = ProgressBar(context)
    val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        // The order of these calls sets the row order: icon, spinner, label.
        addView(icon)
        addView(progress)
        addView(label)
        progress.visibility = GONE
        icon.visibility = GONE
    }

    /** The label, the icon (0 for none) and whether the spinner shows instead of the icon. */
    fun setupButton(isLoading: Boolean, buttonText: String?, @DrawableRes iconDrawable: Int) {
        label.text = buttonText
        // An icon of 0 keeps the last image but hides the view, so (false, "Save", 0) shows only
        // the label.
        if (iconDrawable != 0) icon.setImageResource(iconDrawable)
        icon.visibility = if (!isLoading && iconDrawable != 0) VISIBLE else GONE
        progress.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * Same as setupButton, under a second name.
     */
    fun setLoadingState(isLoading: Boolean, buttonText: String?, @DrawableRes iconDrawable: Int) =
        setupButton(isLoading, buttonText, iconDrawable)

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }
}
