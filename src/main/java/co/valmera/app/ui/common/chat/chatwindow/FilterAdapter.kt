/*
 * Renders one filter's choices as check boxes, checked by membership of a selection map it borrows
 * from the sheet. Each allowed change goes to a listener tagged with filterType, so one listener
 * can serve several lists. The guard is asked on every click, not at bind time, so it can change
 * while rows are shown.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.filters.UserType

/**
 * Check-box rows of one recipient filter (roles, batches or courses). A check reaches the listener
 * only while the guard lets the filter be used; otherwise the click is undone. Without showAll only
 * the first rows are shown, and "see all" opens the rest.
 */
class FilterAdapter(
    private val context: Context,
    private val items: ArrayList<UserType>,
    private val filterType: Int,
    private val showAll: Boolean,
    private val listener: FilterListener,
    val selectionGuard: SelectionGuard
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Empty until setSelectedItems is called, so every box binds unchecked before then.
     */
    private var selectedItems: HashMap<Int, UserType> = HashMap()

    interface FilterListener {
        fun onItemChecked(position: Int, filterType: Int, isChecked: Boolean)
    }

    interface SelectionGuard {
        fun isEnabled(): Boolean
    }

    class FilterViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /** The picks to show checked; the map is read, not copied, so the sheet's changes show on rebind. */
    fun setSelectedItems(selected: HashMap<Int, UserType>) {
        selectedItems = selected
        /**
         * All rows rebind, since any box may change.
         */
        notifyDataSetChanged()
    }

    /**
     * The row layout's root must be a CheckBox, or the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_filter, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = selectedItems.containsKey(item.id)
        // A click has toggled the box already; it is undone when the filter can't be used now.
        holder.checkBox.setOnClickListener {
            val box = holder.checkBox
            if (selectionGuard.isEnabled()) {
                // adapterPosition indexes items directly; the preview shows the first rows, so
                // both agree.
                listener.onItemChecked(holder.adapterPosition, filterType, box.isChecked)
            } else {
                box.isChecked = !box.isChecked
            }
        }
    }

    /**
     * The preview caps at 3 rows: without showAll, 10 items give 3 and 2 items give 2.
     */
    override fun getItemCount(): Int = if (showAll) items.size else minOf(items.size, PREVIEW_ROWS)

    companion object {
        private const val PREVIEW_ROWS = 3
    }
}
