/*
 * Shows FeeTransaction rows with one payment status, which is fixed at construction and passed to
 * every holder, so all rows share the same status styling and date choice.
 */
package app.ui.installment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.hodor.lcvsw.R

class InstalmentAdapter(private val paymentStatus: Int) : RecyclerView.Adapter<InstalmentViewHolder>() {

    interface OnInstalmentClickListener {
        fun onInstalmentClick(feeTransaction: FeeTransaction)
    }

    /**
     * The adapter never notifies itself when this list changes.
     */
    val instalments: ArrayList<FeeTransaction> = ArrayList(0)
    /**
     * Read only in onCreateViewHolder, so holders created before it is set keep a null listener.
     */
    var listener: OnInstalmentClickListener? = null

    override fun getItemCount(): Int = instalments.size

    override fun onBindViewHolder(holder: InstalmentViewHolder, position: Int) {
        holder.bind(instalments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstalmentViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_installment_item, parent, false)
        return InstalmentViewHolder(view, paymentStatus, listener)
    }

}
