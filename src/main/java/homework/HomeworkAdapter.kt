/*
 * Shows a mixed list of homework rows and header rows in a RecyclerView, choosing the row type
 * from each item's isOnlyHeader flag. It also keeps a per-group count of entries, keyed by the
 * lowercased creation month or the lowercased category depending on the sort key, and header rows
 * receive these counts when bound. The backing list is the one passed to the constructor, and that
 * same list is handed to every item view holder.
 */
package homework

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.homework.HomeworkDateItem
import co.valmera.app.utils.AppConstants
import app.binding.ItemHomeworkBinding
import app.binding.ItemHomeworkHeaderBinding
import kc.HomeworkHeaderViewHolder
import kc.HomeworkItemViewHolder
import helpers.DateFormatter
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class HomeworkAdapter(
    private val listener: OnHomeworkClickListener,
    private val showActions: Boolean,
    private val items: ArrayList<HomeworkDateItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps a group key to its number of list entries. It is rebuilt from the whole list on every
     * addItems call and emptied by clearItems.
     */
    private val itemsHeaderCount = java.util.HashMap<String, Int?>()
    /**
     * A null value, or any value other than CREATED_AT (compared case-insensitively), groups
     * entries by category.
     */
    private var mSelectedSortBy: String? = null

    interface OnHomeworkClickListener {
        fun onHomeworkClicked(homework: HomeworkDateItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isOnlyHeader) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * Appends the new items, then recounts across all entries, header rows included. Set the sort
     * key first, because the counts are not recomputed when it changes. For example, categories
     * Maths, maths and Science give {maths=2, science=1}. Entries whose key is null, or whose date
     * formats to empty, are not counted.
     */
    fun addItems(items: ArrayList<HomeworkDateItem>) {
        itemsHeaderCount.clear()
        this.items.addAll(items)
        for (item in this.items) {
            val itemType =
                if (mSelectedSortBy.equals(AppConstants.SortType.CREATED_AT.value, ignoreCase = true))
                    DateFormatter.getFormattedDate(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy").ifEmpty { null }?.lowercase(Locale.ROOT)
                else
                    item.category?.lowercase(Locale.ROOT)
            var count: Int = itemsHeaderCount[itemType] ?: 0
            count++
            itemType?.let { itemsHeaderCount[it] = count }
        }
        notifyDataSetChanged()
    }

    fun clearItems() {
        itemsHeaderCount.clear()
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws when the list is empty, so check getItemCount first.
     */
    fun getLastItem(): HomeworkDateItem {
        return items[items.size - 1]
    }

    fun setSortKey(sortBy: String?) {
        mSelectedSortBy = sortBy
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (viewHolder.itemViewType == VIEW_TYPE_ITEM) {
            (viewHolder as HomeworkItemViewHolder).bind(item)
        } else {
            (viewHolder as HomeworkHeaderViewHolder).bind(item, itemsHeaderCount,
                mSelectedSortBy.equals(AppConstants.SortType.CREATED_AT.value, ignoreCase = true))
        }
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemHomeworkBinding.inflate(inflater, parent, false)
            viewHolder = HomeworkItemViewHolder(binding, listener, items, showActions)
        } else {
            val binding = ItemHomeworkHeaderBinding.inflate(inflater, parent, false)
            viewHolder = HomeworkHeaderViewHolder(binding)
        }
        return viewHolder
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1221
        private const val VIEW_TYPE_ITEM = 1121
    }
}
