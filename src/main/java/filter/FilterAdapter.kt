/*
 * Shows FilterItem rows. setItems swaps in a list and redraws all rows, binding fills each row's
 * title and the comma-joined names of its picks, and a tap hands the row's current position and
 * item to the listener.
 */
package filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R

/** Rows of store filters, each with its title and the names chosen in it; a tap opens the filter. */
class FilterAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<FilterAdapter.FilterHolder>() {

    private var items: ArrayList<FilterItem> = ArrayList()

    interface OnItemClickListener {
        fun onItemClick(position: Int, model: FilterItem)
        fun onAddClick()
    }

    fun setItems(data: ArrayList<FilterItem>) {
        // Keeps the caller's list itself, not a copy, so later changes to it show at the next
        // redraw.
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder =
        FilterHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_generic_filter, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // A null name adds an empty string, so picks named "Math" and null show as "Math, " or ",
        // Math" depending on the map's iteration order.
        holder.selected.text = item.selectedIds.values.joinToString(", ") { it.name ?: "" }
        holder.selected.visibility = if (item.selectedIds.isEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            listener.onItemClick(holder.adapterPosition, items[holder.adapterPosition])
        }
    }

    class FilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_filter_title)
        val selected: TextView = itemView.findViewById(R.id.tv_filter_selected)
    }
}
