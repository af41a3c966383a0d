/*
 * RecyclerView asks getItemOffsets for each child during layout and insets the child by the
 * returned rect.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontal] pixels after each item but the last, and [vertical] pixels above and below
 * each item.
 */
class HorizontalSpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 3 items, last is 2: positions 0 and 1 get the gap, and position 2 gets none.
        outRect.right = if (position < last) horizontal else 0
        outRect.top = vertical
        outRect.bottom = vertical
    }
}
