/*
 * Row for notices with status 0, which the adapter creates only when the list has a header. It has
 * a tappable content area plus yes and no buttons. The listeners are set once in init and read
 * adapterPosition at click time, so a recycled holder reports the row it currently shows. Each
 * listener turns that position into a list index and forwards it to the item-click listener or the
 * announcement-response listener.
 */
package app.notices.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeHistorySelectionBinding
import co.valmera.app.utils.AppConstants
import listeners.ItemClickListener

class NoticeSelectionViewHolder(
    itemNoticeHistorySelectionBinding: ItemNoticeHistorySelectionBinding,
    hasHeader: Boolean,
    listItemClickListener: ItemClickListener,
    onAnnouncementAcceptRejectListener: NoticeHistoryAdapter.AnnouncementResponseListener,
) : RecyclerView.ViewHolder(itemNoticeHistorySelectionBinding.root) {
    init {
        itemNoticeHistorySelectionBinding.contentLayout.setOnClickListener {
            // NO_POSITION (-1) means the row is detached, being removed or waiting for layout, so
            // the tap is dropped rather than sending -1 or -2 to the listener.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return@setOnClickListener

            // With a header row, adapter positions are one ahead of the list
            if (hasHeader) {
                listItemClickListener.onItemClick(adapterPosition - 1)
            } else {
                listItemClickListener.onItemClick(adapterPosition)
            }
        }

        // No sends YesNo.NO.value with the same list index a content tap would use. For example,
        // adapter position 3 with a header reports index 2.
        itemNoticeHistorySelectionBinding.noButton.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION)
                return@setOnClickListener
            if (hasHeader) {
                onAnnouncementAcceptRejectListener.onAnnouncementResponse(
                    AppConstants.YesNo.NO.value,
                    adapterPosition - 1
                )
            } else {
                onAnnouncementAcceptRejectListener.onAnnouncementResponse(
                    AppConstants.YesNo.NO.value,
                    adapterPosition
                )
            }
        }

        // Mirrors the No handler and differs only in sending YesNo.YES.value.
        itemNoticeHistorySelectionBinding.yesButton.setOnClickListener {
            if (adapterPosition == RecyclerView.NO_POSITION)
                return@setOnClickListener
            if (hasHeader) {
                onAnnouncementAcceptRejectListener.onAnnouncementResponse(
                    AppConstants.YesNo.YES.value,
                    adapterPosition - 1
                )
            } else {
                onAnnouncementAcceptRejectListener.onAnnouncementResponse(
                    AppConstants.YesNo.YES.value,
                    adapterPosition
                )
            }
        }
    }
}
