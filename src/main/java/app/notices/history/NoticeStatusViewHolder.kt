package app.notices.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNoticeStatusBinding

/** A notice row whose yes/no answer is given. */
class NoticeStatusViewHolder(
    itemNoticeStatusBinding: ItemNoticeStatusBinding,
) : RecyclerView.ViewHolder(itemNoticeStatusBinding.root)
