/*
 * Binds each NotificationData to an inflated ItemNotificationBinding row and reports taps through
 * Listener. The type string, compared without regard to case, decides which timestamp a row shows
 * and whether the unread dot can appear. addItems appends pages to the very list passed to the
 * constructor, which the adapter edits in place.
 */
package notificationpanel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNotificationBinding
import co.valmera.app.data.model.notifications.NotificationData

/**
 * Rows of the notifications panel. Received ones that are unread show a dot; scheduled ones show
 * when they go out instead of when they were made.
 */
class NotificationPanelAdapter(
    private val context: Context,
    private val items: ArrayList<NotificationData>,
    private val type: String?,
    private val listener: Listener
) : RecyclerView.Adapter<NotificationPanelAdapter.RowHolder>() {

    interface Listener {
        fun onNotificationItemClick(notificationData: NotificationData)
    }

    class RowHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.title
        holder.binding.tvMessage.text = item.message
        /**
         * SCHEDULED rows show scheduledAt and all others show createdAt. A null type matches
         * neither name, so it also takes createdAt. The chosen time is parsed with the server
         * pattern and rewritten as the date format, a comma and a space, then the time format.
         */
        holder.binding.tvTime.text = helpers.DateFormatter.getFormattedDate(if (type.equals("SCHEDULED", true)) item.scheduledAt else item.createdAt,
            "yyyy-MM-dd'T'HH:mm:ss'Z'", "${helpers.DateFormatter.DATE_FORMAT}, ${helpers.DateFormatter.TIME_FORMAT}")
        /**
         * Every bind sets the dot's visibility explicitly, so a recycled row never keeps a dot
         * from its earlier item. Only RECEIVED rows whose isRead() is 0 show it.
         */
        holder.binding.unreadDot.visibility =
            if (type.equals("RECEIVED", true) && item.isRead() == 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onNotificationItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    fun addItems(list: List<NotificationData>) {
        val start = items.size
        items.addAll(list)
        // Only the new range is announced. For example, with 20 rows shown and a page of 20 added,
        // positions 20 to 39 are inserted.
        notifyItemRangeInserted(start, list.size)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
