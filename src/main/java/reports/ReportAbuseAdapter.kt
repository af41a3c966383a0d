/*
 * Shows one check box per ReportAbuseType and keeps the set of checked ids inside the adapter, so
 * the state survives row recycling. Each toggle updates that set and then sends the listener a
 * copy holding every id checked at that moment.
 */
package reports

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.chatV2.ReportAbuseType

/** The reasons a conversation can be reported for, each with a check box; reports the checked ids. */
class ReportAbuseAdapter(
    private val items: ArrayList<ReportAbuseType>,
    private val listener: ReportIdsListener
) : RecyclerView.Adapter<ReportAbuseAdapter.ReasonViewHolder>() {

    private val selectedIds = HashSet<Int>()

    interface ReportIdsListener {
        fun onReportIdsChanged(updatedReportIds: HashSet<Int>)
    }

    class ReasonViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder =
        ReasonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_abuse_type, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = items[position]
        /**
         * Detaching the old listener first stops the coming isChecked write from firing a recycled
         * row's callback and altering the previous item's id.
         */
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = selectedIds.contains(item.id)
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedIds.add(item.id) else selectedIds.remove(item.id)
            // Sends a copy, so the listener cannot change the adapter's set; checking 3 and 5,
            // then unchecking 3, reports {3}, {3, 5}, then {5}.
            listener.onReportIdsChanged(HashSet(selectedIds))
        }
    }

    override fun getItemCount(): Int = items.size
}
