/*
 * Shows a reorderable list of batch tabs as rows, each with a label and an on/off switch, and
 * writes every change back into the batchTabs list it was given. That list is both the data source
 * and the result: drag callbacks from ItemTouchAdapter move entries in it and notify the
 * RecyclerView, and switch toggles set each tab's isActive to 1 or 0. Whoever holds batchTabs can
 * read the final order and states from it. A tab whose id is Integer.MAX_VALUE is drawn dimmed and
 * disabled, with no visible switch.
 */
package app.batch.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings
import co.hodor.lcvsw.R
import touch.ItemTouchAdapter

class BatchTabsAdapter(private val context: Context, val batchTabs: ArrayList<BatchTabsOrderSettings.BatchTabsBaseModel.BatchTabsModel>) : RecyclerView.Adapter<BatchTabsAdapter.BatchTabViewHolder>(), ItemTouchAdapter {
    // Last holder handed in; reused when none is given.
    private var holder: RecyclerView.ViewHolder? = null


    override fun getItemCount(): Int = batchTabs.size

    /**
     * Position 0 hides both the indicator view and the handle icon, and any other position sets
     * the hamburger drawable and shows both. For example, itemPosition 3 makes both views VISIBLE.
     * A null viewHolder falls back to the holder stored by an earlier call.
     */
    override fun updateItemIndicator(viewHolder: RecyclerView.ViewHolder?, itemPosition: Int) {
        viewHolder?.let { holder = viewHolder }

        val itemView = holder!!.itemView
        if (itemPosition == 0) {
            itemView.findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.GONE
            itemView.findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.GONE
        } else {
            itemView.findViewById<ImageView>(R.id.iv_batch_tabs_icon).setImageResource(
                    R.drawable.ic_hamburger_menu
            )

            itemView.findViewById<View>(R.id.v_batch_tabs_indicator).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.iv_batch_tabs_icon).visibility = View.VISIBLE
        }
    }

    fun onBatchTypeSelected(batchType: String) {
        // Intentionally left empty.
    }

    /**
     * Removes the source tab and reinserts it at the target index, shifting the tabs in between.
     * For example, [A,B,C,D] moved from 0 to 2 becomes [A removed → B,C,D, then inserted at 2] =
     * [B,C,A,D]. It always returns true, so the drag is accepted.
     */
    override fun onItemMove(fromPosition: RecyclerView.ViewHolder, toPosition: RecyclerView.ViewHolder): Boolean {
        // Read before removal, because removeAt shifts every later entry down by one.
        val batchTab = batchTabs[fromPosition.adapterPosition]
        if (fromPosition != toPosition) {
            batchTabs.removeAt(fromPosition.adapterPosition)
            batchTabs.add(toPosition.adapterPosition, batchTab)
            // Moves the existing row rather than rebinding it, so bound listeners stay attached to
            // their tabs.
            notifyItemMoved(fromPosition.adapterPosition, toPosition.adapterPosition)
        }

        return true
    }

    override fun onBindViewHolder(holder: BatchTabViewHolder, position: Int) {
        val batchTab = batchTabs[position]

        when {
            // Integer.MAX_VALUE as an id marks a tab that is listed but locked. The row is
            // disabled and half transparent, and its switch is hidden and unhooked.
            batchTab.id == Integer.MAX_VALUE -> {
                holder.parentLayout.isEnabled = false
                holder.parentLayout.alpha = 0.5f
                holder.toggleSwitch.visibility = View.GONE
                holder.toggleSwitch.setOnCheckedChangeListener(null)
            }

            else -> {
                holder.parentLayout.isEnabled = true
                holder.parentLayout.alpha = 1f
                holder.toggleSwitch.visibility = View.VISIBLE
                // The handle icon starts hidden on enabled rows, and updateItemIndicator can show
                // it again.
                holder.iconView.visibility = View.GONE

                // Cleared before isChecked is set, so a recycled holder's old listener cannot
                // write this state into a different tab.
                holder.toggleSwitch.setOnCheckedChangeListener(null)
                // An isActive value of 1 means on.
                holder.toggleSwitch.isChecked = batchTab.isActive == 1
                // The tab's index is looked up when toggled, since a drag moves rows without
                // binding them again.
                holder.toggleSwitch.setOnCheckedChangeListener { button, isChecked -> onSwitchToggled(batchTabs.indexOf(batchTab), button, isChecked) }
            }
        }

        holder.labelView.isAllCaps = true
        holder.labelView.text = batchTab.label
        // This overrides the earlier check: any non-zero isActive counts as on here, and the
        // disabled branch also gets its switch state set (its listener is cleared, so a recycled
        // holder cannot write into another tab). The state is set after the listener is attached,
        // so binding calls onSwitchToggled and may normalise isActive to 0 or 1.
        holder.toggleSwitch.isChecked = batchTab.isActive != 0
    }

    /**
     * Maps true to 1 and false to 0 on the tab at the given index, which the listener finds with
     * indexOf at toggle time.
     */
    private fun onSwitchToggled(position: Int, button: CompoundButton?, toggleStatus: Boolean) {
        if (toggleStatus)
            batchTabs[position].isActive = 1
        else
            batchTabs[position].isActive = 0
    }

    /**
     * Passes false for attachToRoot because the RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchTabViewHolder {
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_batch_tabs, parent, false)

        return BatchTabViewHolder(contentView)
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree again.
     * The elevated background is the same for every row and is set only at creation.
     */
    inner class BatchTabViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val parentLayout: LinearLayout = itemView.findViewById(R.id.ll_batch_tabs_parent)
        val labelView: TextView = itemView.findViewById(R.id.tv_batch_tabs_label)
        private val indicatorView: View = itemView.findViewById(R.id.v_batch_tabs_indicator)
        val iconView: ImageView = itemView.findViewById(R.id.iv_batch_tabs_icon)
        val toggleSwitch: Switch = itemView.findViewById(R.id.switch_batch_tab)
        init {
            parentLayout.setBackgroundResource(R.drawable.shape_rectangle_elevated)
        }
    }
}
