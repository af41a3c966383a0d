/*
 * Keeps the chip selection in each tag's isSelected flag, inside the list the adapter shares with
 * its caller. Binding draws a chip from that flag. A tap rewrites the flags across the list,
 * redraws only the chips that changed and then tells the listener.
 */
package filtertags

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.grow.common.MarketingFilterTag

/**
 * The horizontal strip of category chips of the poster and video template lists. One tag is
 * selected at a time and drawn in [selectedColor]; a tap selects the tag and reports it with its
 * position. A null list shows nothing.
 */
class FilterTagAdapter(
    private val filterTags: ArrayList<MarketingFilterTag>?,
    private val selectedColor: Int,
    private val listener: OnFilterTagClickListener
) : RecyclerView.Adapter<FilterTagAdapter.FilterTagViewHolder>() {

    interface OnFilterTagClickListener {
        fun onFilterTagClick(filterTag: MarketingFilterTag, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_tag, parent, false)
        // The layout's root must be a TextView, or this cast fails.
        return FilterTagViewHolder(view as TextView)
    }

    override fun getItemCount(): Int = filterTags?.size ?: 0

    override fun onBindViewHolder(holder: FilterTagViewHolder, position: Int) {
        val tag = filterTags?.get(position) ?: return
        holder.label.text = tag.name ?: tag.category
        holder.label.setTextColor(
            if (tag.isSelected) selectedColor
            else ContextCompat.getColor(holder.label.context, R.color.grow_tag_unselected)
        )
        holder.label.isSelected = tag.isSelected
        holder.label.setOnClickListener {
            val clicked = holder.absoluteAdapterPosition
            // A chip that is being removed or not yet laid out has no position, so its tap is
            // ignored.
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            // Example: with chip 0 selected and chip 2 tapped, chip 0 is cleared and redrawn, then
            // chip 2 is set, redrawn and reported with position 2. Tapping the selected chip
            // changes no flag but still redraws and reports it.
            filterTags.forEachIndexed { index, item ->
                if (item.isSelected && index != clicked) {
                    item.isSelected = false
                    notifyItemChanged(index)
                }
            }
            val clickedTag = filterTags[clicked]
            clickedTag.isSelected = true
            notifyItemChanged(clicked)
            listener.onFilterTagClick(clickedTag, clicked)
        }
    }

    class FilterTagViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
