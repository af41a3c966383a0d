/*
 * Binds one notice row of the history list and reports a tap as an index into the notice list
 * rather than as an adapter position.
 */
package app.notices.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeBinding
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import listeners.ItemClickListener

/** A notice row: its text and who sent it when; a tap reports the index into the notice list. */
class NoticeItemViewHolder(
    private val itemNoticeBinding: ItemNoticeBinding,
    hasHeader: Boolean,
    listItemClickListener: ItemClickListener,
) : RecyclerView.ViewHolder(itemNoticeBinding.root) {

    init {
        itemNoticeBinding.root.setOnClickListener {
            // A tap that arrives while the row has no adapter position, for example during
            // removal, is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return@setOnClickListener
            // A header row at adapter position 0 shifts the notices by one. With a header, a tap
            // at adapter position 3 reports index 2.
            listItemClickListener.onItemClick(if (hasHeader) adapterPosition - 1 else adapterPosition)
        }
    }

    fun bind(notice: NoticeHistoryItem, subtitle: String) {
        itemNoticeBinding.noticeText.text = notice.message
        itemNoticeBinding.noticeSubtitleText.text = subtitle
    }
}
