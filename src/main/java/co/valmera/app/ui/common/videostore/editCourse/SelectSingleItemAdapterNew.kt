/*
 * Keeps the marked row as one index shared by the whole adapter and rebuilds every row's mark from
 * it on bind. A tap stores the tapped row's index, redraws all rows so only that one stays marked,
 * then passes the item's id as text to the callback.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ui.base.Selectable

/**
 * A single-choice list: each entry shows its name with a radio button; tapping one marks it and
 * reports its id (as text) to [onSelected]. With [multiSelect] false only one entry is marked.
 */
class SelectSingleItemAdapterNew(
    private val context: Context?,
    private val items: ArrayList<Selectable>,
    private val multiSelect: Boolean,
    private val onSelected: (String) -> Unit
) : RecyclerView.Adapter<SelectSingleItemAdapterNew.ViewHolder>() {

    /**
     * -1 matches no row, so nothing is marked until the first tap.
     */
    private var selectedPosition = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val option: RadioButton = view.findViewById(R.id.rb_option)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_select_single, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.option.text = item.itemName
        // The mark comes from the index on every bind, so a recycled row never keeps an old mark.
        holder.option.isChecked = position == selectedPosition
        holder.option.setOnClickListener {
            selectedPosition = holder.adapterPosition
            // Redrawing every row clears the previous mark: tapping row 3 after row 1 moves the
            // index from 1 to 3, and row 1 rebinds unchecked.
            notifyDataSetChanged()
            onSelected(item.itemId.toString())
        }
    }
}
