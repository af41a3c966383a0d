/*
 * Shows Timing entries as rows of class name, time range and tutor. The adapter keeps its own
 * list, which updateItems replaces or extends before redrawing every row. Each row sends taps to
 * eventListener, which the owning screen must set for taps to have any effect.
 */
package welmevan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.welmevan.ClassEventsView
import co.valmera.app.R
import co.valmera.app.data.model.batch.overview.Timing

/**
 * The class events of the selected day in the attendance tab (despite its name, a list adapter):
 * class name, time and tutor. Where the user may take attendance, tapping an event asks the
 * screen for its attendance (the screen checks the permission, [canTakeAttendance] only dims
 * the rows of users who may not).
 */
class LiveSessionViewModel(
    private val context: Context,
    events: ArrayList<Timing>,
    private val canTakeAttendance: Boolean
) : RecyclerView.Adapter<LiveSessionViewModel.ViewHolder>() {

    /**
     * A copy of the constructor's list, so later updateItems calls never change the caller's list.
     */
    private val items = ArrayList<Timing>(events)

    var eventListener: ClassEventsView? = null

    /** Replaces the list when [reset], otherwise appends [events] (the next page). */
    fun updateItems(events: List<Timing>, reset: Boolean) {
        if (reset) items.clear()
        items.addAll(events)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_class_name)
        val time: TextView = view.findViewById(R.id.tv_class_time)
        val tutor: TextView = view.findViewById(R.id.tv_class_tutor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_batch_timing, parent, false).apply {
            // The shared row layout has an options icon; every row here hides it.
            findViewById<View>(R.id.iv_class_options).visibility = View.GONE
        })

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = items[position]
        holder.name.text = event.className ?: event.subjectName
        // A missing part shows as blank: startTime "10:00" with no endTime gives "10:00 - ".
        holder.time.text = "${event.startTime ?: ""} - ${event.endTime ?: ""}"
        holder.tutor.text = event.tutorName
        holder.itemView.alpha = if (canTakeAttendance) 1f else 0.6f
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so a row moved
            // by a later update reports where it is now.
            eventListener?.showAttendanceSummary(holder.adapterPosition, 0)
        }
    }
}
