/*
 * Lists the time slots of one day, shows each start and end through DateUtils2.formatTime, and
 * reports taps to a TimingListener. The adapter holds the list it was given and does not change
 * that list itself.
 */
package xd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTimingBinding
import co.valmera.app.data.model.days.DayV2.Timing
import co.valmera.app.utils.DateUtils2
import co.hodor.lcvsw.R

class TimingListAdapter(var timings:ArrayList<Timing>, var listener:TimingListener) : RecyclerView.Adapter<TimingListAdapter.TimingViewHolder>() {

    override fun getItemCount(): Int {
        return timings.size
    }

    inner class TimingViewHolder(val binding: ItemTimingBinding) : RecyclerView.ViewHolder(binding.root) {
        var fromLayout : RelativeLayout = binding.rlDayFrom
        var toLayout : RelativeLayout = binding.rlDayTo
        var fromTimeView : TextView = binding.tvDayFromTime
        var toTimeView : TextView = binding.tvDayToTime
        var cancelView : ImageView = binding.ivCancelClass
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        val timing = timings[position]

        // The remove icon is hidden when only one slot is listed, so a day cannot be emptied from
        // this view.
        holder.cancelView.visibility = if (timings.size == 1) View.GONE else View.VISIBLE
        holder.fromTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_black, 0)
        holder.toTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_black, 0)

        holder.fromTimeView.text = DateUtils2.formatTime(timing.dayStartTime)
        holder.toTimeView.text = DateUtils2.formatTime(timing.dayEndTime)


        // Taps send the bound Timing and its position, with isFrom true for the start field and
        // false for the end field. The listener applies any change.
        holder.fromLayout.setOnClickListener(View.OnClickListener {
            listener.onTimingChanged(timing, position, true)
        })
        holder.toLayout.setOnClickListener(View.OnClickListener {
            listener.onTimingChanged(timing, position, false)
        })
        holder.cancelView.setOnClickListener(View.OnClickListener {
            // The position captured at bind time identifies the slot to remove.
            listener.onTimingRemoved(position)
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TimingViewHolder(ItemTimingBinding.inflate(inflater, parent, false))
    }

    /**
     * The owner of the list handles these callbacks and makes any changes to the list itself.
     */
    interface TimingListener {
        fun onTimingChanged(timing : Timing, pos: Int, isFrom: Boolean)

        fun onTimingRemoved(pos: Int)
    }
}
