package touch

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose rows can be dragged into a new order: an ItemTouchHelper callback tells it of
 * each move and of the row to mark as draggable.
 */
interface ItemTouchAdapter {
    /** Moves the row of [fromPosition] to the place of [toPosition]; true when handled. */
    fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean

    /** Shows or hides the drag indicator of the row at [itemPosition]. */
    fun updateItemIndicator(viewHolder: RecyclerView.ViewHolder?, itemPosition: Int)
}
