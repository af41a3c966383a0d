/*
 * Binds one homework row and forwards a tap on it to the listener. The tapped item is read from
 * the shared items list at the holder's current adapter position, not from the item last bound, so
 * that list must stay in step with the adapter's data.
 */
package kc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeworkBinding
import co.valmera.app.data.model.homework.HomeworkDateItem
import homework.HomeworkAdapter
import helpers.DateFormatter

/** A homework row: topic, tutor and due date; a tap opens it, the actions icon shows only for tutors. */
class HomeworkItemViewHolder(
    private val binding: ItemHomeworkBinding,
    private val listener: HomeworkAdapter.OnHomeworkClickListener,
    private val items: ArrayList<HomeworkDateItem>,
    private val showActions: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            val position = bindingAdapterPosition
            // A holder that is removed or not yet laid out reports NO_POSITION; the tap is dropped
            // instead of indexing the list with it.
            if (position != RecyclerView.NO_POSITION) {
                listener.onHomeworkClicked(items[position])
            }
        }
    }

    fun bind(item: HomeworkDateItem) {
        binding.tvHomeworkTopic.text = item.topic
        binding.tvHomeworkTutor.text = item.tutorName
        // The due date arrives as year-month-day and is shown in the helper's DATE_FORMAT.
        binding.tvHomeworkDate.text = DateFormatter.getFormattedDate(item.submissionDate, "yyyy-MM-dd", DateFormatter.DATE_FORMAT)
        binding.ivHomeworkActions.visibility = if (showActions) View.VISIBLE else View.GONE
    }
}
