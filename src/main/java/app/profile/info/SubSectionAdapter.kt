/*
 * Turns one info section's item list into rows of a single layout, with an optional footer row
 * after the last item. Footer and item rows share RowHolder and differ only in what
 * onBindViewHolder sets on it. Row taps and chat taps go to the InfoView callback along with the
 * item itself.
 */
package app.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.SectionFooterData

/**
 * The rows of one info section (label and value), and, when adding is allowed and the section has
 * a footer, the footer's add action as the last row. A linked person's row (one with a parent id)
 * offers its edit/remove options when the section may be edited or deleted from, and a chat with
 * that person.
 */
class SubSectionAdapter(
    private val editable: Boolean,
    private val addable: Boolean,
    private val deletable: Boolean,
    private val column: Int,
    private val sectionPosition: Int,
    private val items: ArrayList<InfoItemModel>,
    private val callback: InfoView,
    private val footer: SectionFooterData?
) : RecyclerView.Adapter<SubSectionAdapter.RowHolder>() {

    /**
     * Shown only when adding is allowed and footer data exists. Both are constructor vals, so this
     * cannot change after construction.
     */
    private val hasFooter: Boolean get() = addable && footer != null

    /**
     * For example, 3 items with a footer give 4 rows, and the footer sits at position 3, which
     * equals items.size.
     */
    override fun getItemCount(): Int = items.size + if (hasFooter) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_profile_info_item, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Only the footer row has a position equal to items.size. Without a footer, that position
        // is never bound.
        if (position == items.size) {
            holder.label.text = footer?.text
            // The footer hides value and chat. The item branch sets both back because holders are
            // recycled between the two kinds of row.
            holder.value.visibility = View.GONE
            holder.chat.visibility = View.GONE
            holder.itemView.setOnClickListener { callback.onAddParentClick() }
            return
        }
        val item = items[position]
        holder.label.text = item.subSectionName
        holder.value.visibility = View.VISIBLE
        holder.value.text = item.value
        if (item.parentId != null && (editable || deletable)) {
            holder.itemView.setOnClickListener { callback.onEditOptionsRequested(item) }
        } else {
            // Cleared so that a recycled holder does not keep an earlier row's edit-options
            // action.
            holder.itemView.setOnClickListener(null)
        }
        holder.chat.visibility = if (item.parentId != null) View.VISIBLE else View.GONE
        // The listener is set even when chat is hidden. Only the visibility keeps it from being
        // tapped.
        holder.chat.setOnClickListener { callback.onChatClick(item) }
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tv_label)
        val value: TextView = itemView.findViewById(R.id.tv_value)
        val chat: TextView = itemView.findViewById(R.id.tv_chat)
    }
}
