/*
 * Binds one fee transaction into an installment row: its name, the formatted discounted amount, an
 * inactive label, the llPayViaEzCredAvailable block and, for the adapter-wide payment status, a
 * date label, status text, tinted status background and the matching date. Views are looked up
 * again on every bind.
 */
package app.ui.installment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.payments.transactions.FeeTransaction
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyFormatter
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import helpers.DateFormatter

class InstalmentViewHolder(
        itemView: View,
        private val paymentStatus: Int,
        private val listener: InstalmentAdapter.OnInstalmentClickListener?
) : RecyclerView.ViewHolder(itemView) {


    @SuppressLint("SetTextI18n")
    fun bind(feeTransaction: FeeTransaction) {

        // Set again on every bind so a recycled holder reports the transaction it currently shows;
        // with a null listener, taps do nothing.
        itemView.setOnClickListener {
            onItemClicked(feeTransaction, it)
        }

        val tvInstallmentName: TextView = itemView.findViewById(R.id.tv_installment_name)
        val tvAmount: TextView = itemView.findViewById(R.id.tv_amount)
        val tvDateLabel: TextView = itemView.findViewById(R.id.tv_date_label)
        val tvAmountDate: TextView = itemView.findViewById(R.id.tv_amount_date)
        val tvInstalmentStatus: TextView = itemView.findViewById(R.id.tv_instalment_status)
        val llPayViaEzCredAvailable: LinearLayout = itemView.findViewById(R.id.llPayViaEzCredAvailable)
        val tvInactiveLabel: TextView = itemView.findViewById(R.id.tv_inactive_label)

        tvInstallmentName.text = feeTransaction.transactionName
        tvAmount.text = CurrencyFormatter.instance.formatAmount(feeTransaction.discountedAmount.toString())

        // Both flags are compared with AppConstants.YesNo.YES.value. Any other value shows the
        // inactive label and hides the llPayViaEzCredAvailable block.
        if (feeTransaction.isActive == AppConstants.YesNo.YES.value) {
            tvInactiveLabel.visibility = View.GONE
        } else {
            tvInactiveLabel.visibility = View.VISIBLE
        }

        if (feeTransaction.ezEMIActive == AppConstants.YesNo.YES.value) {
            llPayViaEzCredAvailable.visibility = View.VISIBLE
        } else {
            llPayViaEzCredAvailable.visibility = View.GONE
        }

        // 1 = unpaid, 2 = upcoming, 3 = paid
        when (paymentStatus) {
            // A status outside these three leaves the date label, status text, tint and date as
            // the holder's previous row left them.
            1 -> {
                tvDateLabel.text = ValmeraApplication.appContext.getString(R.string.due_date)
                tvInstalmentStatus.text = ValmeraApplication.appContext.getString(R.string.unpaid)
                ImageUtils.tintDrawable(tvInstalmentStatus.background, Color.parseColor("#FF4058"))
                tvAmountDate.text = formatDate(itemView.context, feeTransaction.dueDate)
            }
            2 -> {
                tvDateLabel.text = ValmeraApplication.appContext.getString(R.string.due_date)
                tvInstalmentStatus.text = ValmeraApplication.appContext.getString(R.string.upcoming_caps)
                ImageUtils.tintDrawable(tvInstalmentStatus.background, Color.parseColor("#F5A623"))
                tvAmountDate.text = formatDate(itemView.context, feeTransaction.dueDate)
            }
            // Paid rows show the receipt date instead of the due date.
            3 -> {
                tvDateLabel.text = ValmeraApplication.appContext.getString(R.string.receipt_date)
                tvInstalmentStatus.text = ValmeraApplication.appContext.getString(R.string.paid_caps)
                ImageUtils.tintDrawable(tvInstalmentStatus.background, Color.parseColor("#34C176"))
                tvAmountDate.text = formatDate(itemView.context, feeTransaction.receiptDate)
            }
        }
    }

    /**
     * Reads the text with an ISO-style pattern that has milliseconds and a literal Z, and returns
     * it in DATE_FORMAT_DISPLAY. A null date, or a null result from convertDate, gives an empty
     * string.
     */
    fun formatDate(context: Context, date: String?): String {
        return if (date != null) {
            DateFormatter.convertDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT_DISPLAY) ?: ""
        } else ""
    }

    private fun onItemClicked(feeTransaction: FeeTransaction, view: View) {
        listener?.onInstalmentClick(feeTransaction)
    }

}
