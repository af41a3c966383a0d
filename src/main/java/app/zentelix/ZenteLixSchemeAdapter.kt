/*
 * Shows payment schemes as an accordion list where at most one row is expanded. updateSchemes
 * replaces the adapter's own copy of the data and redraws everything. Each row's click changes
 * selectedPosition, and onBindViewHolder reads it to show or hide that row's bottom section and
 * rotate its icon.
 */
package app.zentelix

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemZenteLixSchemeBinding
import co.valmera.app.data.model.payments.zentelix.ZenteLixScheme
import co.valmera.app.utils.CurrencyFormatter
import co.hodor.lcvsw.R

class ZenteLixSchemeAdapter : RecyclerView.Adapter<ZenteLixSchemeAdapter.SchemeViewHolder>() {

    private val schemes = ArrayList<ZenteLixScheme>()
    /**
     * Index of the expanded row, or -1 for none; starting at 0 expands the first row, and
     * updateSchemes does not reset it.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchemeViewHolder {
        val binding = ItemZenteLixSchemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SchemeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return schemes.size
    }

    override fun onBindViewHolder(holder: SchemeViewHolder, position: Int) {
        val scheme = schemes[position]
        holder.bind(scheme)

        // Both branches set visibility and rotation, so a recycled holder never keeps another
        // row's expanded state.
        if (selectedPosition == position) {
            holder.bottomLayout.visibility = View.VISIBLE
            holder.expandIcon.rotation = 180f
        } else {
            holder.bottomLayout.visibility = View.GONE
            holder.expandIcon.rotation = 0f
        }
    }

    fun updateSchemes(data: ArrayList<ZenteLixScheme>) {
        schemes.clear()
        schemes.addAll(data)

        notifyDataSetChanged()
    }

    inner class SchemeViewHolder(private val binding: ItemZenteLixSchemeBinding) : RecyclerView.ViewHolder(binding.root) {

        val expandIcon: ImageView = binding.ivExpandCollapse
        val bottomLayout: LinearLayout = binding.llBottom

        init {
            // Tapping the expanded item collapses it, any other item becomes the expanded one
            binding.root.setOnClickListener {
                // Example: with row 2 expanded, tapping row 2 sets -1 and tapping row 4 sets 4;
                // redrawing all rows collapses the old one.
                selectedPosition = if (selectedPosition == adapterPosition) -1 else adapterPosition
                notifyDataSetChanged()
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(scheme: ZenteLixScheme) {
            binding.apply {
                tvName.text = scheme.name
                // Fills the schemes and effective tenure format strings from resources with the
                // scheme values.
                tvScheme.text = String.format(tvScheme.context.getString(R.string.schemes), scheme.scheme)
                tvEffectiveTenure.text = String.format(tvEffectiveTenure.context.getString(R.string.effective_tenure), scheme.effectiveTenure)
                tvMinPrice.text = CurrencyFormatter.instance.formatAmount(scheme.minPrice)
                tvMaxPrice.text = CurrencyFormatter.instance.formatAmount(scheme.maxPrice)
                tvTotalEmi.text = scheme.totalEMI.toString()
                tvDownpayment.text = scheme.downpayment.toString()
                // TextUtils.isEmpty treats both a null fee and an empty fee as empty, and either
                // one shows a dash.
                if (!TextUtils.isEmpty(scheme.processingFee)) {
                    tvProcessingFee.text = scheme.processingFee
                } else {
                    tvProcessingFee.text = "-"
                }
                tvSubventionCharges.text = scheme.subventionCharges.toString()
            }
        }
    }
}
