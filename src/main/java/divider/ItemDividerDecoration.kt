/*
 * Separates RecyclerView rows with a drawable: getItemOffsets reserves a strip below each row
 * except the last, and onDraw paints the drawable into that strip using the same position test and
 * a height of at least one pixel.
 */
package divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every row of a vertical list but the last, inset by [inset] pixels on
 * both sides.
 */
open class ItemDividerDecoration @JvmOverloads constructor(
    private val divider: Drawable,
    private val inset: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get a gap and position 4 none; an empty adapter gives
        // count 0, so count - 1 is -1 and no row passes.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            // A drawable with no intrinsic height, such as a plain ColorDrawable reporting -1,
            // still gets a 1-pixel gap.
            outRect.bottom = divider.intrinsicHeight.coerceAtLeast(1)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The strip starts at the child's bottom edge, exactly where getItemOffsets added the
            // extra space.
            val top = child.bottom
            divider.setBounds(left, top, right, top + divider.intrinsicHeight.coerceAtLeast(1))
            divider.draw(canvas)
        }
    }
}
