/*
 * Binds a caller-owned list of class timings to rows. When editing is allowed, each row shows an
 * options button whose tap reports the row's current position to a listener set after
 * construction.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import batch.timing.WelmeVanView
import co.valmera.app.R
import co.valmera.app.data.model.batch.overview.Timing

/**
 * The class slots of one weekday: class name, time range and tutor. Where the list is editable,
 * the row's options button asks the screen to offer edit/remove for that position.
 */
class BatchTimingAdapter(
    private val context: Context,
    private val timings: ArrayList<Timing>,
    private val type: Int,
    private val canEdit: Boolean
) : RecyclerView.Adapter<BatchTimingAdapter.ViewHolder>() {

    /**
     * Null until setListener is called, so options taps before then do nothing.
     */
    private var listener: WelmeVanView? = null

    fun setListener(listener: WelmeVanView) {
        this.listener = listener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_class_name)
        val time: TextView = view.findViewById(R.id.tv_class_time)
        val tutor: TextView = view.findViewById(R.id.tv_class_tutor)
        val options: ImageView = view.findViewById(R.id.iv_class_options)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_batch_timing, parent, false))

    override fun getItemCount(): Int = timings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timing = timings[position]
        // Falls back to subjectName only when className is null; an empty className shows as
        // empty.
        holder.name.text = timing.className ?: timing.subjectName
        // A missing end becomes empty text: start "09:00" with no end shows "09:00 - ".
        holder.time.text = "${timing.startTime ?: ""} - ${timing.endTime ?: ""}"
        holder.tutor.text = timing.tutorName
        holder.options.visibility = if (canEdit) View.VISIBLE else View.GONE
        holder.options.setOnClickListener {
            // Reads the position at tap time, not the bound one, so a row shifted by inserts or
            // removals reports where it is now.
            listener?.removeClassItem(holder.adapterPosition)
        }
    }
}
