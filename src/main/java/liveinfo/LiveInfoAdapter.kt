/*
 * Shows a fixed list of title-and-value tiles. The row count is the list's size, and each bound
 * row copies one item's two strings into its text views.
 */
package liveinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.liveClasses.LiveClassInfoDataModel

/** The info tiles (title and value) of a live class's details sheet. */
class LiveInfoAdapter(private val items: List<LiveClassInfoDataModel.LiveInfo>) :
    RecyclerView.Adapter<LiveInfoAdapter.ViewHolder>() {

    /**
     * Finds both text views once, when the row is made, so binding does no lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_live_info_title)
        val value: TextView = view.findViewById(R.id.tv_live_info_value)
    }

    /**
     * The row is not attached to the parent when inflated; the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_info, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].title
        holder.value.text = items[position].value
    }
}
