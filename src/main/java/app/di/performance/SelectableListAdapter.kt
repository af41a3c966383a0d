/*
 * Keeps a checkable list of named entries for a RecyclerView, storing the chosen ids in a set
 * apart from the entry list. Row taps and checkbox changes add or remove an id, rebind that row
 * and then recompute the select-all state. That state and the selection count go to the registered
 * listener. Bulk calls change the set and then refresh every row, and the row count stays capped
 * unless the list is toggled to expanded.
 */
package app.di.performance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import co.hodor.lcvsw.R
import java.util.Locale

@SuppressLint("UseSparseArrays")
class SelectableListAdapter :
    RecyclerView.Adapter<SelectableListAdapter.BatchViewHolder>() {

    private val items = mutableListOf<MyBottomSheetDTO>()
    /**
     * Holds ids, not positions. Ids passed to applySelection that match no entry stay here and
     * still count toward the size reported to the listener.
     */
    private val selectedIds = hashSetOf<Int>()
    private var expanded = false

    private var interaction: SelectionListener? = null

    fun setInteraction(interaction: SelectionListener) {
        this.interaction = interaction
    }

    fun setItems(data: List<MyBottomSheetDTO>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun selectAll() {
        items.forEach { selectedIds.add(it.id) }
        updateSelectAll()
        notifyDataSetChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        updateSelectAll()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        updateSelectAll()
        notifyDataSetChanged()
    }

    fun toggleExpanded() {
        expanded = !expanded
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own set rather than a copy, so any edit by the caller changes which
     * rows bind as checked.
     */
    fun getSelectedIds(): HashSet<Int> = selectedIds

    fun isExpanded(): Boolean = expanded

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val item = items[position]

        holder.getNameView()?.apply {
            text = item.name
            setOnClickListener {
                // Toggles from the checkbox's current state: unchecked adds the id and checked
                // removes it. The rebind from notifyItemChanged then makes the checkbox match the
                // set.
                if (holder.getCheckBox()?.isChecked == false) {
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                }
                notifyItemChanged(position)
                updateSelectAll()

            }
        }

        holder.getCheckBox()?.apply {
            // A recycled holder may still carry the listener of the entry it last showed. Clearing
            // it first keeps the isChecked assignment below from firing that listener and editing
            // the other entry's id.
            setOnCheckedChangeListener(null)
            isChecked = selectedIds.contains(item.id)

            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedIds.add(item.id)
                } else {
                    selectedIds.remove(item.id)
                }
                notifyItemChanged(position)
                updateSelectAll()


            }
        }
    }

    /**
     * Adds to the current selection instead of replacing it, then puts selected entries first. The
     * list sort is stable, so the second sort keeps the first sort's alphabetical order within
     * each group: Beta (selected), alpha, Gamma (selected) becomes Beta, Gamma, alpha.
     */
    fun applySelection(selectedBatches: HashSet<Int>) {
        selectedIds.addAll(selectedBatches)

        val sortedList = ArrayList<MyBottomSheetDTO>()
        sortedList.addAll(items)
        sortedList.onEach {
            if (selectedIds.contains(it.id)) it.setIsSelected(true) else it.setIsSelected(false)
        }

        sortedList.sortWith { o1, o2 -> o1.name.lowercase(Locale.getDefault()).compareTo(o2.name.lowercase(Locale.getDefault())) }

        sortedList.sortWith { o1, o2 -> o2.isSelected.compareTo(o1.isSelected) }
        items.clear()
        items.addAll(sortedList)

        updateSelectAll()
        notifyDataSetChanged()
    }

    // Shows at most five items unless the list is expanded.
    override fun getItemCount(): Int {
        // For example, 8 entries give 5 rows collapsed and 8 expanded, while 3 entries give 3 rows
        // either way.
        return if (items.size > 5) {
            if (expanded) items.size
            else 5
        } else items.size
    }

    /**
     * The listener receives the flag as it stands after each entry, so the last call says whether
     * every entry is selected. An empty list reports false.
     */
    fun updateSelectAll() {
        if (!items.isNullOrEmpty()) {
            var selectAll = true
            items.forEach {
                when (selectedIds.contains(it.id)) {
                    true -> selectedIds.add(it.id)
                    false -> {
                        selectedIds.remove(it.id)
                        selectAll = false
                    }
                }
                interaction?.onSelectAllChanged(selectAll)
                interaction?.onSelectionCountChanged(selectedIds.size)
            }
        } else {
            interaction?.onSelectAllChanged(false)
            interaction?.onSelectionCountChanged(selectedIds.size)
        }
    }

    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView? =
            itemView.findViewById(R.id.tv_batch_name)
        private val checkBox: CheckBox? =
            itemView.findViewById(R.id.cb_batch)

        fun getCheckBox() = checkBox

        fun getNameView() = nameView
    }

    interface SelectionListener {
        fun onSelectAllChanged(isAllSelected: Boolean)

        fun onSelectionCountChanged(count: Int)
    }
}
