/*
 * Builds ten small green circles once in init and afterwards only changes their alpha, so the row
 * shows a level by how many dots from the start are opaque.
 */
package audiolevel

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots showing the mic's level: the dots up to the current one are lit, none when it is -1.
 */
class AudioProgressDots @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The index of the last lit dot; -1 when none is. */
    var currentProgressDot: Int = -1
        /**
         * Only setCurrentProgressDot changes it, which keeps the value and the dots' alpha in
         * step.
         */
        private set

    init {
        orientation = HORIZONTAL
        // 8 density-independent pixels converted to pixels; the gap after each dot is half that.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(DOTS) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFF2E7D32.toInt()) }
                // Every dot starts dim, matching the -1 initial value.
                alpha = 0.2f
            }, LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
    }

    fun setCurrentProgressDot(index: Int) {
        currentProgressDot = index
        // Any index below 0 leaves every dot dim, and 9 or more lights all ten; for example, 3
        // lights dots 0 to 3.
        for (i in 0 until childCount) getChildAt(i).alpha = if (i <= index) 1f else 0.2f
    }

    companion object {
        private const val DOTS = 10
    }
}
