/*
 * Binds a list of day items into a row each, drawing the selected position in bold and showing a
 * dot for days flagged on the item or listed through setSelectedDates. Both setters rebind every
 * row, and a tap updates the selection before calling the listener with the tapped position.
 */
package co.valmera.app.ui.common.utils.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected

/**
 * A horizontal strip of days (short day name over the day of month). The selected day is shown
 * bold; days that have classes are marked with a dot. Tapping a day selects it and reports its
 * position.
 */
class VerticalDateListAdapter(
    private val context: Context?,
    val dates: ArrayList<VerticalDayModelSelected>
) : RecyclerView.Adapter<VerticalDateListAdapter.ViewHolder>() {

    /**
     * -1 means no day is bold.
     */
    private var selectedPosition: Int = -1
    private var selectedDates: List<String> = emptyList()
    private var onDateClick: ((Int) -> Unit)? = null

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds all rows so the previously bold day returns to normal.
        notifyDataSetChanged()
    }

    fun setOnDateClickListener(listener: (Int) -> Unit) {
        onDateClick = listener
    }

    /** Marks the days whose yyyy-MM-dd date is in [dates] as having classes. */
    fun setSelectedDates(dates: List<String>) {
        selectedDates = dates
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val day: TextView = view.findViewById(R.id.tv_day_name)
        val dayOfMonth: TextView = view.findViewById(R.id.tv_day_of_month)
        val marker: View = view.findViewById(R.id.view_has_events)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_vertical_date, parent, false))

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dates[position]
        holder.day.text = item.day
        holder.dayOfMonth.text = item.dayOfMonth.toString()
        val style = if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL
        holder.day.setTypeface(null, style)
        holder.dayOfMonth.setTypeface(null, style)
        // INVISIBLE rather than GONE keeps the dot's space, so rows line up whether or not a day
        // has classes; the check is an exact string match against item.date.
        holder.marker.visibility =
            if (item.isSelected || selectedDates.contains(item.date)) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the bound position can go stale;
            // NO_POSITION, seen during a pending change, ignores the tap.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Selecting first means the listener sees the new bold day: tapping the third day
            // bolds it and reports 2.
            setSelectedPosition(pos)
            onDateClick?.invoke(pos)
        }
    }
}
