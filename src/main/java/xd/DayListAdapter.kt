/*
 * Shows one row per day, each with a nested TimingListAdapter over that day's own timing list, so
 * edits in the nested list change the DayV2 objects held here. Before swapping in new days,
 * updateDays copies the first day's timings as defaults. Any day bound with no timings is filled
 * from those defaults. Timing taps and day removal go up to the DayListener.
 */
package xd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDayBinding
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.data.model.days.DayV2.Timing
import co.valmera.app.utils.DateUtils2
import android.widget.TextView

class DayListAdapter(var days:ArrayList<DayV2>, var listener:DayListener) : RecyclerView.Adapter<DayListAdapter.DayViewHolder>() {

    /**
     * Template slots copied into days that have no timings. The list is rebuilt on every
     * updateDays call.
     */
    val defaultTimings = ArrayList<Timing>()

    override fun getItemCount(): Int {
        return days.size
    }

    inner class DayViewHolder(val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root) {
        val dayNameView : TextView = binding.tvDayName
        val timingsView = binding.rvTiming
        val addNewView = binding.tvAddNew
        val dayLayout = binding.llDay
        val removeDayView = binding.tvRemoveDay
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {

        val dayItem = days[position]

        holder.dayLayout.visibility = View.VISIBLE

        holder.dayNameView.text = dayItem.dayText

        // A day with no timings gets the default slots as its own entries at bind time.
        if(dayItem.timingList.size > 0){

        } else {
            dayItem.timingList.addAll(defaultTimings)
        }

        // A new nested adapter is made on each bind and shares dayItem.timingList, so changes made
        // here act on the day's real list.
        val timingListAdapater = TimingListAdapter(dayItem.timingList, object : TimingListAdapter.TimingListener {
            override fun onTimingChanged(timing: Timing, pos: Int, isFrom:Boolean) {
                dayItem.timingList[pos] = timing
                listener.onDayTimingChanged(dayItem, pos, position, isFrom)
            }

            override fun onTimingRemoved(pos: Int) {
                dayItem.timingList.removeAt(pos)
                // The whole day list is refreshed, which rebinds this day and gives it a new
                // nested adapter.
                this@DayListAdapter.notifyDataSetChanged()
            }
        })

        holder.timingsView.apply {
            layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL,false)
            adapter = timingListAdapater
        }

        holder.addNewView.setOnClickListener(View.OnClickListener {
            if(dayItem.timingList.size <= 0) {
                dayItem.timingList.add(Timing())
            } else {
                val currentTiming = dayItem.timingList.last()
                // A new slot starts where the last one ends and ends at DateUtils2.incrementTime
                // of that end with step 1.
                dayItem.timingList.add(Timing(dayStartTime = currentTiming.dayEndTime, dayEndTime = DateUtils2.incrementTime(currentTiming.dayEndTime, 1), false))
            }
            timingListAdapater.notifyDataSetChanged()
        })

        holder.removeDayView.setOnClickListener(View.OnClickListener {
            // Reports the day's number and text through onDaySelected. The list itself is not
            // changed here.
            listener.onDaySelected(dayItem.dayNumber, dayItem.dayText)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    fun updateDays(daysUpdated: Collection<DayV2>) {
        // The defaults are taken before days is cleared. If the current first day holds slots A
        // and B, the defaults become fresh copies of A and B. If there are no current days, the
        // default is one blank Timing.
        if(days.size > 0  ) {
            defaultTimings.clear()
            days[0].timingList.forEach {
                defaultTimings.add(Timing(dayStartTime = it.dayStartTime, dayEndTime = it.dayEndTime, false))
            }
        } else {
            defaultTimings.clear()
            defaultTimings.add(Timing())
        }

        days.clear()
        days.addAll(daysUpdated)
        notifyDataSetChanged()
    }

    fun updateDay(day:DayV2, pos: Int){
        days[pos] = day
        notifyDataSetChanged()
    }

    interface DayListener {
        fun onDaySelected(dayInt: Int, dayString:String)

        fun onDayTimingChanged(day: DayV2, pos: Int, dayPos:Int, isFrom: Boolean)
    }

}
