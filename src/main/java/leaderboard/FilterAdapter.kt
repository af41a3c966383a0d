/*
 * Shows filterable batches as check boxes and keeps the checked ids in a set separate from the
 * list, so a checked id survives setItems even if its batch is no longer listed. Bulk changes go
 * through onSelectionChanged, which redraws every row and then reports the count and whether all
 * are checked. A tap on one box updates the set and reports without a redraw.
 */
package leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFilterBatchBinding
import co.valmera.app.data.model.base.NameId

/**
 * The batches of the leaderboard filter, each with a check box. Selection changes are reported to
 * the [FilterSelectionListener]: the count of checked batches, and whether all are checked.
 */
class FilterAdapter : RecyclerView.Adapter<FilterAdapter.BatchHolder>() {

    interface FilterSelectionListener {
        fun onSelectedCountChanged(count: Int)
        fun onSelectAllChanged(selectAll: Boolean)
    }

    class BatchHolder(val binding: ItemFilterBatchBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<NameId>()
    /**
     * Holds the checked batch ids in insertion order. Being a set, it counts an id checked twice
     * only once.
     */
    private val selectedIds = LinkedHashSet<Int>()
    private var listener: FilterSelectionListener? = null

    fun setItems(list: List<NameId>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectionListener(listener: FilterSelectionListener?) {
        this.listener = listener
    }

    fun resetSelection() {
        selectedIds.clear()
        onSelectionChanged()
    }

    fun setSelectedIds(ids: Collection<Int>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
        onSelectionChanged()
    }

    /**
     * Returns a new HashSet, so callers can change it without touching the adapter's selection.
     */
    fun getSelectedIds(): HashSet<Int> = HashSet(selectedIds)

    fun selectAll() {
        // Adds to the current selection rather than replacing it, so ids outside the list stay
        // checked too.
        items.forEach { selectedIds.add(it.id) }
        onSelectionChanged()
    }

    fun deselectAll() {
        selectedIds.clear()
        onSelectionChanged()
    }

    private fun onSelectionChanged() {
        notifyDataSetChanged()
        listener?.onSelectedCountChanged(selectedIds.size)
        // All-checked is judged by size alone: 3 items with 3 selected ids report true. An empty
        // list never reports true.
        listener?.onSelectAllChanged(items.isNotEmpty() && selectedIds.size == items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchHolder =
        BatchHolder(ItemFilterBatchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BatchHolder, position: Int) {
        val batch = items[position]
        // Detaches the recycled row's old listener before isChecked is set; otherwise binding
        // would fire it and change the set for a different batch.
        holder.binding.cbBatch.setOnCheckedChangeListener(null)
        holder.binding.cbBatch.text = batch.name
        holder.binding.cbBatch.isChecked = selectedIds.contains(batch.id)
        holder.binding.cbBatch.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedIds.add(batch.id) else selectedIds.remove(batch.id)
            listener?.onSelectedCountChanged(selectedIds.size)
            // Uses the same size comparison as onSelectionChanged, so with 5 rows, checking the
            // fifth box reports true.
            listener?.onSelectAllChanged(selectedIds.size == items.size)
        }
    }

    override fun getItemCount(): Int = items.size
}
