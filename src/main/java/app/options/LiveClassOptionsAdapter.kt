/*
 * Lists live-class option menu rows, turns a tap into an OptionClickEvent for the callback and
 * tracks tapped rows in selectedMenus. A tap runs onOptionClick, which picks the event from the
 * item's onClickMenuOption code. toggleSelection then flips the item's membership and calls
 * notifyDataSetChanged, and onBindViewHolder paints each row grey or white from that set.
 */
package app.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionMenuItemBinding
import app.events.OptionClickEvent
import helpers.AppUtils
import co.valmera.app.data.model.hms.LiveClassOptionsMenu
import co.hodor.lcvsw.R

/**
 * The callback receives each event; the list is read by position and never changed here.
 */
class LiveClassOptionsAdapter(
    private val optionMenuList: List<LiveClassOptionsMenu>,
    private val onDotsOptionClickEvents: (OptionClickEvent) -> Unit
) : RecyclerView.Adapter<LiveClassOptionsAdapter.OptionMenuViewHolder>() {

    /**
     * Membership follows LiveClassOptionsMenu equality, and entries persist across rebinds since
     * nothing in this class clears the set.
     */
    val selectedMenus = HashSet<LiveClassOptionsMenu>()


    override fun getItemCount(): Int = optionMenuList.size

    /**
     * Both background branches are set on every bind, so a recycled row never keeps another item's
     * colour.
     */
    override fun onBindViewHolder(holder: OptionMenuViewHolder, position: Int) {
        holder.bind(optionMenuList[position], onDotsOptionClickEvents)

        if (selectedMenus.contains(optionMenuList[position])) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_F4F4F4))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionMenuViewHolder {
        val binding = OptionMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionMenuViewHolder(binding)
    }

    /**
     * Ids are positions, so they identify slots rather than items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Inner so toggleSelection can reach selectedMenus, optionMenuList and notifyDataSetChanged on
     * the adapter.
     */
    inner class OptionMenuViewHolder(private val binding: OptionMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            liveClassOptionsMenu: LiveClassOptionsMenu,
            onDotsOptionClickEvents: (OptionClickEvent) -> Unit
        ) {
            // The listener is replaced on each bind and captures this row's item.
            itemView.setOnClickListener { onOptionClick(liveClassOptionsMenu, onDotsOptionClickEvents, it, this) }
            binding.ivMenuIcon.setImageDrawable(AppUtils.getDrawable(liveClassOptionsMenu.menuIcon, itemView.context))
            binding.tvOptionMenu.text = liveClassOptionsMenu.optionMenu
        }

        private fun onOptionClick(
            liveClassOptionsMenu: LiveClassOptionsMenu,
            onDotsOptionClickEvents: (OptionClickEvent) -> Unit,
            clickable: View,
            holder: OptionMenuViewHolder
        ) {
            // Codes 1, 2 and 3 map to troubleshoot, help and report events; any other code sends
            // nothing but still toggles selection, which always runs after the event.
            when (liveClassOptionsMenu.onClickMenuOption) {
                1 -> {
                    onDotsOptionClickEvents.invoke(OptionClickEvent.TroubleshootOptionClickEvent(liveClassOptionsMenu))
                }

                2 -> {
                    onDotsOptionClickEvents.invoke(OptionClickEvent.HelpDotsOptionClickEvent(liveClassOptionsMenu))
                }

                3 -> {
                    onDotsOptionClickEvents.invoke(OptionClickEvent.ReportOptionClickEvent(liveClassOptionsMenu))
                }

            }
            (holder).toggleSelection()
        }

        fun toggleSelection() {
            // adapterPosition is read at click time; it is NO_POSITION (-1) if the holder is
            // detached or awaiting layout, and the click is then ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (selectedMenus.contains(optionMenuList[adapterPosition])) {
                selectedMenus.remove(optionMenuList[adapterPosition])
                // The grey colour goes with removal and white with addition here, the reverse of
                // onBindViewHolder's use of selectedMenus.
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_F4F4F4))
            } else {
                selectedMenus.add(optionMenuList[adapterPosition])
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
            // Rebinds every row, and onBindViewHolder then resets each background from
            // selectedMenus, overriding the colour just set.
            notifyDataSetChanged()
        }
    }
}
