/*
 * Binds a list of enquiry statuses to rows that show each status name beside a circle tinted with
 * that status's color, and reports taps to one registered listener. onCreateViewHolder inflates a
 * row, onBindViewHolder fills it by position, and the inner holder's click handler looks up the
 * status at its current adapter position in the same list the adapter was built with.
 */
package enquiry

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.hodor.lcvsw.R
import com.github.siyamed.shapeimageview.CircularImageView
import helpers.AppUtils
import app.mvp.PermissionViewHolder
import java.util.ArrayList

class EnquiryOptionsAdapter(private val context: Context, private val enquiryStatuses: ArrayList<EnquiryStatus>) : RecyclerView.Adapter<EnquiryOptionsAdapter.OptionViewHolder>() {
    /**
     * Holds a single listener, so setting a new one replaces the old one. While it is null, taps
     * are ignored.
     */
    private var listener: OnOptionSelectedListener? = null
    override fun getItemCount(): Int {
        return enquiryStatuses.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val status = enquiryStatuses[position]
        holder.nameView.text = status.name
        holder.iconView.setImageDrawable(AppUtils.getDrawable(R.drawable.shape_circle_color_primary, context))
        // Every row gets the same circle drawable, which is then tinted. colorCode must be a
        // string that Color.parseColor accepts, such as "#RRGGBB", or the call throws
        // IllegalArgumentException.
        holder.iconView.setColorFilter(Color.parseColor(status.colorCode))
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(status: EnquiryStatus?)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_enquiry_options, viewGroup, false)
        return OptionViewHolder(context, view)
    }

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener?) {
        this.listener = listener
    }

    /**
     * It is an inner class so that its click handler can reach the adapter's listener and
     * enquiryStatuses.
     */
    inner class OptionViewHolder(context: Context?, itemView: View) : PermissionViewHolder(context, itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_option)
        val iconView: CircularImageView = itemView.findViewById(R.id.iv_option)
        private val optionLayout: LinearLayout = itemView.findViewById(R.id.ll_option)

        init {
            optionLayout.setOnClickListener { notifySelection() }
        }

        fun notifySelection() {
            // adapterPosition is NO_POSITION (-1) while the row is being removed or is waiting for
            // layout, and the check below keeps that value from indexing the list.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION && listener != null) listener?.onOptionSelected(enquiryStatuses[position])
        }
    }
}
