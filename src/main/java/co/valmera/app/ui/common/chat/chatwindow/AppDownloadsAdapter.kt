/*
 * Binds each download choice to a check box whose state comes from the listener's selection map,
 * looked up by the choice's id. The listener owns the picks, and the adapter keeps none of its
 * own.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.filters.UserType

/**
 * Check-box choices of the app-download filter. They can be changed only while no recipient role
 * is picked; otherwise the click is undone.
 */
class AppDownloadsAdapter(
    private val context: Context,
    private val items: ArrayList<UserType>,
    private val listener: AppDownloadsListener
) : RecyclerView.Adapter<AppDownloadsAdapter.AppDownloadViewHolder>() {

    interface AppDownloadsListener {
        fun isNoRecipientSelected(): Boolean
        fun getAppDownloadsSelected(): HashMap<Int, UserType>
        fun onAppDownloadChecked(position: Int, isChecked: Boolean)
    }

    class AppDownloadViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /**
     * The row layout's root must be a CheckBox, or the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppDownloadViewHolder =
        AppDownloadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_filter, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: AppDownloadViewHolder, position: Int) {
        val item = items[position]
        holder.checkBox.text = item.name
        /**
         * Read on every bind, so a rebind shows the listener's current picks.
         */
        holder.checkBox.isChecked = listener.getAppDownloadsSelected().containsKey(item.id)
        // A click has toggled the box already; it is undone when the filter can't be used now.
        holder.checkBox.setOnClickListener {
            val box = holder.checkBox
            if (listener.isNoRecipientSelected()) {
                // Uses adapterPosition rather than the bound position, since rows may have moved
                // since binding; the listener gets the box's new state.
                listener.onAppDownloadChecked(holder.adapterPosition, box.isChecked)
            } else {
                box.isChecked = !box.isChecked
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
