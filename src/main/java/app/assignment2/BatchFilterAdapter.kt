/*
 * Shows a selectable list of batches, collapsed to the first five rows until toggleExpanded, and
 * keeps the chosen ids in selectedBatchIds, which callers can read or preload. Each change to the
 * selection, whether from a checkbox, a name tap, selectAll, deselectAll, clearSelection or
 * restoreSelectedBatches, ends in updateSelectAllState, which reports to the
 * BatchSelectionListener whether every listed batch is selected and how many ids are held.
 * setBatches should come before restoreSelectedBatches, since restoring reorders and marks only
 * the batches already loaded.
 */
package app.assignment2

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
class BatchFilterAdapter() :
    RecyclerView.Adapter<BatchFilterAdapter.BatchViewHolder>() {

    private var batches = mutableListOf<MyBottomSheetDTO>()
    private var listener: BatchSelectionListener? = null
    /**
     * Ids may include batches not in the current list; they stay in the set and count toward
     * onSelectionCountChanged.
     */
    var selectedBatchIds = HashSet<Int>()
    var isExpanded = false

    interface BatchSelectionListener {
        fun onAllSelectionChanged(isAll: Boolean)
        fun onSelectionCountChanged(count: Int)

    }

    fun setInteraction(interaction: BatchSelectionListener) {
        this.listener = interaction
    }


    /**
     * Adds to the current ids instead of replacing them, then marks each loaded DTO selected or
     * not before reordering the list.
     */
    fun restoreSelectedBatches(selectedBatches: HashSet<Int>) {
        selectedBatchIds.addAll(selectedBatches)


        // Ensure that the batches list reflects the selected status
        val clonedList = mutableListOf<MyBottomSheetDTO>()
        clonedList.addAll(batches)
        clonedList.forEach { dto ->
            if (selectedBatchIds.contains(dto.id)) {
                dto.setIsSelected(true)
            } else {
                dto.setIsSelected(false)
            }
        }
        // Sort by name, then move the selected batches to the top
        clonedList.sortWith { dto1, dto2 ->
            dto1.name.lowercase(Locale.getDefault()).compareTo(dto2.name.lowercase(Locale.getDefault()))
        }
        // The JVM list sort is stable, so this second pass keeps the alphabetical order inside
        // each group: with Beta selected and Alpha and Gamma not, the result is Beta, Alpha,
        // Gamma.
        clonedList.sortWith { dto1, dto2 -> dto2.isSelected.compareTo(dto1.isSelected) }
        batches.clear()
        batches.addAll(clonedList)
        setBatches(clonedList)

        updateSelectAllState() // Check if "Select All" should be checked
        notifyDataSetChanged() // Refresh UI
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        notifyDataSetChanged() // apply change
    }

    /**
     * With more than five batches the collapsed view shows only the first five, so eight batches
     * give 5 rows collapsed and 8 expanded; three batches give 3 either way.
     */
    override fun getItemCount(): Int {
        return if (batches.size > 5) {
            if (isExpanded) batches.size else 5
        } else {
            batches.size
        }
    }

    /**
     * On an empty list all returns true, so the listener is told everything is selected, with
     * whatever count the set holds.
     */
    fun updateSelectAllState() {
        val isAllSelected = batches.all { selectedBatchIds.contains(it.id) }
        if (isAllSelected) {
            batches.forEach { dto ->
                selectedBatchIds.add(dto.id)
            }
        } else {
            // Keep only the ids of the listed batches that are selected
            batches.forEach { dto ->
                if (selectedBatchIds.contains(dto.id)) {
                    selectedBatchIds.add(dto.id)
                } else {
                    selectedBatchIds.remove(dto.id)
                }
            }

        }
        println(" isAllSelected " + isAllSelected)
        listener?.onAllSelectionChanged(isAllSelected) // Notify whether all batches are selected
        listener?.onSelectionCountChanged(selectedBatchIds.size) // Notify selected batch count
    }

    fun clearSelection() {
        println(" clearBatchIds ")
        selectedBatchIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = batches[position]
        holder.batchName?.text = batch.name


        // Tapping the name toggles from the checkbox's current state, and notifyItemChanged then
        // rebinds the row so the checkbox catches up with the set.
        holder.batchName?.setOnClickListener(View.OnClickListener {
            // Toggle the batch's selection based on the checkbox state
            if (holder.batchCheckBox?.isChecked == false) {
                selectedBatchIds.add(batch.id)
            } else {
                selectedBatchIds.remove(batch.id)
            }
            notifyItemChanged(position)
            updateSelectAllState()
        })

        holder.batchCheckBox?.setOnCheckedChangeListener(null) // Prevent unwanted triggers
        // Setting isChecked runs with no listener attached, so a recycled view cannot change the
        // previous row's batch id while it is being bound.
        holder.batchCheckBox?.isChecked = selectedBatchIds.contains(batch.id)
        holder.batchCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedBatchIds.add(batch.id)
            } else {
                selectedBatchIds.remove(batch.id)
            }
            notifyItemChanged(position)
            updateSelectAllState() // Update select all checkbox

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_payment_filter_batch_item, parent, false)
        return BatchViewHolder(view)
    }

    // Method to select all batches
    fun selectAll() {

        batches.forEach { batch ->
            selectedBatchIds.add(batch.id)
        }
        updateSelectAllState()
        notifyDataSetChanged()
    }

    // Method to deselect all batches
    fun deselectAll() {
        selectedBatchIds.clear()
        updateSelectAllState()
        notifyDataSetChanged()
    }

    fun setBatches(data: List<MyBottomSheetDTO>) {
        this.batches.clear()
        this.batches.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Both views are nullable, so a layout missing either id leaves that part of the row unbound
     * instead of failing.
     */
    class BatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val batchName: TextView? = itemView.findViewById(R.id.tv_batch_name)
        val batchCheckBox: CheckBox? = itemView.findViewById(R.id.cb_batch)
    }
}
