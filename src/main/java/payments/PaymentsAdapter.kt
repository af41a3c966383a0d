/*
 * Flattens a summary and three instalment groups into one row list, which a single item layout
 * renders. setData rebuilds that list in a fixed order and redraws everything. onBindViewHolder
 * picks text and tap behaviour by row kind. The two listeners are read only when a tap happens and
 * carry taps back to the host.
 */
package payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.DateUtils2
import com.google.gson.Gson

/**
 * A user's payments: the fee summary, then the due, upcoming and paid instalments, each group
 * under a header. A tap on an instalment reports it; a tap on a group's header reports the group
 * (its type 1 due, 2 upcoming, 3 paid, its title and its instalments as JSON).
 */
class PaymentsAdapter : RecyclerView.Adapter<PaymentsAdapter.RowHolder>() {

    interface OnTransactionClickListener {
        fun onTransactionClick(feeTransaction: FeeTransaction)
    }

    interface OnInstalmentsClickListener {
        fun onInstalmentsClick(type: Int, title: String, instalments: String)
    }

    /**
     * The three row kinds of the flat list; a Header keeps the same list whose elements follow it
     * as Item rows.
     */
    private sealed class Row {
        class Summary(val summary: PaymentsResponseModel.Summary) : Row()
        class Header(val type: Int, val titleRes: Int, val instalments: List<FeeTransaction>) : Row()
        class Item(val transaction: FeeTransaction) : Row()
    }

    /**
     * Owned by the adapter and changed only by setData; its indexes are the adapter positions.
     */
    private val rows = ArrayList<Row>()
    /**
     * Nullable, so a tap before a listener is set does nothing; because it is read at tap time,
     * setting it after binding still takes effect.
     */
    private var transactionListener: OnTransactionClickListener? = null
    private var instalmentsListener: OnInstalmentsClickListener? = null

    fun setOnTransactionClickListener(listener: OnTransactionClickListener) {
        transactionListener = listener
    }

    fun setOnInstalmentsClickListener(listener: OnInstalmentsClickListener) {
        instalmentsListener = listener
    }

    fun setData(
        summary: PaymentsResponseModel.Summary?,
        due: ArrayList<FeeTransaction>,
        upcoming: ArrayList<FeeTransaction>,
        paid: ArrayList<FeeTransaction>
    ) {
        // Clearing first makes each call a full replacement, not an append.
        rows.clear()
        summary?.let { rows.add(Row.Summary(it)) }
        // Example: a summary, two due, no upcoming and one paid give Summary, Header, Item, Item,
        // Header, Item, six rows in all.
        addGroup(1, R.string.profile2_due, due)
        addGroup(2, R.string.profile2_upcoming, upcoming)
        addGroup(3, R.string.profile2_paid, paid)
        // Any row may have moved, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    private fun addGroup(type: Int, titleRes: Int, instalments: List<FeeTransaction>) {
        // An empty group adds neither a header nor items, so no header ever shows a count of 0.
        if (instalments.isEmpty()) return
        rows.add(Row.Header(type, titleRes, instalments))
        instalments.forEach { rows.add(Row.Item(it)) }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Every row kind uses the same layout and holder; getItemViewType is not overridden, so
     * viewType is always 0 here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_payment, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val formatter = CurrencyFormatter.instance
        // The when covers every Row subclass, which the sealed class lets the compiler check.
        when (val row = rows[position]) {
            is Row.Summary -> {
                holder.title.text = holder.itemView.context.getString(R.string.profile2_fee_summary)
                holder.detail.text = holder.itemView.context.getString(
                    R.string.profile2_fee_summary_detail,
                    formatter.formatAmount(row.summary.paidAmount?.toString()),
                    formatter.formatAmount(row.summary.totalAmount?.toString())
                )
                // Holders are recycled across row kinds, so the summary row must clear any
                // listener that a header or item left behind.
                holder.itemView.setOnClickListener(null)
            }
            is Row.Header -> {
                val title = holder.itemView.context.getString(row.titleRes)
                holder.title.text = title
                // The detail line shows how many instalments the group holds, not an amount.
                holder.detail.text = row.instalments.size.toString()
                holder.itemView.setOnClickListener {
                    // The title resolved at bind time goes to the listener with the group's list,
                    // which Gson serialises to JSON only when the tap happens.
                    instalmentsListener?.onInstalmentsClick(row.type, title, Gson().toJson(row.instalments))
                }
            }
            is Row.Item -> {
                val t = row.transaction
                holder.title.text = t.transactionName
                // Shows the discounted amount with tax applied by DateUtils2.getAmountWithTax,
                // turned into a string for formatAmount.
                holder.detail.text = formatter.formatAmount(
                    DateUtils2.getAmountWithTax(t.discountedAmount, t.taxType, t.taxValue).toString()
                )
                holder.itemView.setOnClickListener { transactionListener?.onTransactionClick(t) }
            }
        }
    }

    /**
     * Looks up both text views once per holder, so binding only sets text and listeners.
     */
    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val detail: TextView = itemView.findViewById(R.id.tv_detail)
    }
}
