/*
 * Backs a list that mixes folder and test rows and tracks at most one selected row, whose index it
 * passes to every row on bind. Each row's radio button reports its position through the onRBClick
 * callback given in onCreateViewHolder. That callback leads to setSelectedPosition and a rebind of
 * all rows. Rows are appended page by page through addItems and removed all at once through
 * clearItems.
 */
package app.freetest2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FolderItemBinding
import app.binding.TestItemBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem

class TestFolderAdapter(
    private var testListItems: ArrayList<TestFolderListItem>,
    private var adapterListener: AdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no selection, and getSelectedItem returns null for it.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int = testListItems.size

    override fun getItemViewType(position: Int): Int {
        // An exact, case-sensitive match with "folder" gives type 0, a folder row. Every other
        // type, including null, gives type 1, a test row.
        return if (testListItems[position].type == "folder")
            0
        else
            1
    }

    /**
     * Items are appended, and the new range at the end is reported as inserted.
     */
    fun addItems(items: ArrayList<TestFolderListItem>) {
        testListItems.addAll(items)
        // The range starts at the old size: with 20 rows and 7 new items, rows 20 to 26 are
        // reported as inserted.
        notifyItemRangeInserted(testListItems.size - items.size, items.size)
    }

    fun clearItems() {
        // The selection is reset first, because its index would no longer point to an item.
        selectedPosition = -1
        // The size is read before clearing, so the removal notice covers every old row.
        testListItems.count().also { oldSize ->
            testListItems.clear()
            notifyItemRangeRemoved(0, oldSize)
        }
    }

    fun getSelectedItem(): TestFolderListItem? {
        if (selectedPosition != -1)
            return testListItems[selectedPosition]
        return null
    }

    fun setSelectedPosition(selectedPosition: Int) {
        // Selecting the same row again does nothing. Otherwise every row is rebound, so the old
        // row unchecks and the new one checks.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition
            notifyItemRangeChanged(0, testListItems.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TestViewHolder -> {
                holder.bind(testListItems[position], selectedPosition)
            }
            is FolderViewHolder -> {
                holder.bind(testListItems[position], selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = FolderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FolderViewHolder(binding, adapterListener, onRBClick = { pos ->
                    onRadioSelected(pos)
                })
            }
            1 -> {
                val binding = TestItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TestViewHolder(binding, onRBClick = { pos ->
                    onRadioSelected(pos)
                })
            }
            else -> {
                // getItemViewType only returns 0 and 1, so any other value ends here with an
                // exception.
                throw Exception("Invalid ViewType")
            }
        }
    }

    private fun onRadioSelected(pos: Int) {
        setSelectedPosition(pos)
    }

    /**
     * Only FolderViewHolder receives this listener; test rows handle their own clicks.
     */
    interface AdapterListener {
        fun onItemClick(listItem: TestFolderListItem)
        fun isSelectable(): Boolean
    }

}
