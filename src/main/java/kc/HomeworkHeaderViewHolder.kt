/*
 * Fills a group header row. The title comes from the item's creation date or its category, and
 * that title, lowercased, is the key into a count map the caller supplies.
 */
package kc

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeworkHeaderBinding
import co.hodor.lcvsw.R
import co.valmera.app.data.model.homework.HomeworkDateItem
import helpers.DateFormatter
import java.util.Locale

/** A group header: the month (when sorted by creation) or the category, and how many rows it holds. */
class HomeworkHeaderViewHolder(private val binding: ItemHomeworkHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HomeworkDateItem, headerCounts: Map<String, Int?>, isByDate: Boolean) {
        val title = if (isByDate)
            // Reformats the timestamp to month and year, so every item created in one month gets
            // the same title and therefore the same count key.
            DateFormatter.getFormattedDate(item.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM yyyy")
        else
            item.category.orEmpty()
        binding.tvHeaderTitle.text = title
        // The header row carries its group's key, so the adapter counted it too.
        val count = ((headerCounts[title.lowercase(Locale.ROOT)] ?: 0) - 1).coerceAtLeast(0)
        // A map value of 4 shows 3. A missing key, a null or a 0 shows 0, because the result is
        // held at zero.
        binding.tvHeaderCount.text = binding.root.context.getString(R.string.homework_count, count)
    }
}
